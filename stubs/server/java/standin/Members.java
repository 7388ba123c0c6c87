// Stand-in for the member part of the app's API server: accounts (e-mail or Facebook) registered and
// checked at login, access and refresh tokens, profiles, uploaded photos and password mails.
package standin;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static standin.ApiServer.status;

final class Members {
    private static final String[] PROFILE = {"fsImage", "fsEmail", "fsFirstname", "fsLastname", "fsAge", "fcGender", "fsTel", "fsArea"};
    /** Seconds an access token lives. */
    private final long lifetime = 3600;
    private final ApiServer server;
    private final List<Map<String, Object>> accounts = new CopyOnWriteArrayList<>();
    private final Map<String, Object[]> access = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> refresh = new ConcurrentHashMap<>();
    private final List<byte[]> photos = new CopyOnWriteArrayList<>();

    Members(ApiServer server) throws IOException {
        this.server = server;
        for (Map<String, Object> a : server.<List<Map<String, Object>>>seed("members.json")) add(a);
    }

    private void add(Map<String, Object> account) {
        account.put("id", accounts.size() + 1);
        accounts.add(account);
    }

    /** The account of a live "access <token>" Authorization, else null. */
    @SuppressWarnings("unchecked")
    Map<String, Object> member(ApiServer.Call c) {
        Object[] t = c.auth != null && c.auth.startsWith("access ") ? access.get(c.auth.substring(7)) : null;
        return t != null && LocalDateTime.now().isBefore((LocalDateTime) t[1]) ? (Map<String, Object>) t[0] : null;
    }

    /** The account of an e-mail (type login) or of a Facebook user id (type facebook). */
    private Map<String, Object> find(String type, String id) {
        String key = "facebook".equals(type) ? "fbId" : "fsEmail";
        return accounts.stream().filter(a -> !id.isEmpty() && id.equals(a.get(key))).findFirst().orElse(null);
    }

    private Map<String, Object> tokens(Map<String, Object> account) {
        String token = UUID.randomUUID().toString(), renew = UUID.randomUUID().toString();
        LocalDateTime now = LocalDateTime.now();
        access.put(token, new Object[]{account, now.plusSeconds(lifetime)});
        refresh.put(renew, account);
        return Map.of("access_token", token, "refresh_token", renew, "expires_in", lifetime, "create_at", now.format(ApiServer.TIME));
    }

    Object answer(ApiServer.Call c, String name, Map<String, Object> member) throws IOException {
        String type = c.get("type");
        switch (name) {
            case "POST user/login":
                Map<String, Object> a = find(type, c.get("account"));
                if (a == null) return status(204);
                // a Facebook token is Facebook's to check: any is taken
                if (!"facebook".equals(type) && !a.get("password").equals(c.get("password"))) return status(403);
                return tokens(a);
            case "POST user/register":
                boolean fb = "facebook".equals(type);
                if (fb && c.get("fbToken").isEmpty()) return status(401);
                String id = c.get(fb ? "fbId" : "fsEmail");
                if (id.isEmpty()) return status(400);
                if (find(type, id) != null) return status(409);
                Map<String, Object> account = new ConcurrentHashMap<>(Map.of("type", type, "fbId", c.get("fbId"),
                        "password", c.get("password"), "fsAge", "", "fcGender", "", "fsTel", "", "fsArea", ""));
                for (String key : new String[]{"fsEmail", "fsFirstname", "fsLastname"}) account.put(key, c.get(key));
                account.put("fsImage", c.file == null ? "" : photo(c.file));
                add(account);
                return tokens(account);
            case "POST user/forgetpassword":
                // the mail goes to a known address only
                return find("login", c.get("fsEmail")) == null ? status(204) : Map.of();
            case "POST user/refresh":
                Map<String, Object> renewed = refresh.remove(c.get("refresh_token"));
                return renewed == null ? status(401) : tokens(renewed);
            case "GET user/profile":
                if (member == null) return status(401);
                Map<String, Object> profile = new ConcurrentHashMap<>();
                for (String key : PROFILE) profile.put(key, member.get(key));
                return profile;
            case "POST user/update":
                if (member == null) return status(401);
                Map<String, Object> owner = find("login", c.get("fsEmail"));
                if (owner != null && owner != member) return status(409);
                for (String key : PROFILE) if (c.json.containsKey(key)) member.put(key, c.get(key));
                if (c.file != null) member.put("fsImage", photo(c.file));
                return Map.of("fsImage", member.get("fsImage"), "fsFirstname", member.get("fsFirstname"),
                        "fsLastname", member.get("fsLastname"));
            case "PUT user/password":
                if (member == null) return status(401);
                member.put("password", c.get("password"));
                return Map.of();
        }
        return status(404);
    }

    /** Keeps an uploaded photo and gives its address. */
    private String photo(byte[] image) {
        photos.add(image);
        return server.base + "photo/" + photos.size() + ".jpg";
    }

    ApiServer.Reply photo(String path) {
        int n = Integer.parseInt(path.replaceAll("\\D", ""));
        return n < 1 || n > photos.size() ? status(404) : new ApiServer.Reply(200, "image/jpeg", photos.get(n - 1));
    }
}
