// Stand-in for the app's API server (REST API of the API and chat domains, content pages, schedule file,
// stream media, measurement opt-out page): a small working server on loopback, its port taken from the
// API domain of src/main/res/xml/remote_config_defaults.xml. Answers are computed from the seed data in
// stubs/server/resources/standin and from what the app sends.
// It also starts the SignalR hub stand-in (standin.hub.Hub) on the hub URL's port, sharing its rooms.
// Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.ApiServer
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standin.hub.Hub;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    static final ObjectMapper JSON = new ObjectMapper();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

    /** The API and chat domains, and the basic token a guest must send as "basic <token>" (the app's setting). */
    public final URI api, chat;
    public String basicToken;
    final String base, content;
    final LocalDateTime started = LocalDateTime.now();
    final List<Map<String, Object>> channels;
    public final Map<String, Map<String, Object>> devices = new ConcurrentHashMap<>();
    /** The system config answered (system.json; home_msg is one of disable, image, DFP). */
    public final Map<String, Object> config;
    final Members members;
    final Votes votes;
    /** The chat rooms; also the Hub.Chat the SignalR hub stand-in asks. */
    public final Rooms rooms;
    final Pages pages;
    public final Hub hub = new Hub();
    private HttpServer server;

    public static void main(String[] args) throws Exception {
        System.out.println("API server on " + start().api + " with the SignalR hub");
        Thread.currentThread().join();
    }

    /** Starts a server with fresh state (seed data only). */
    public static ApiServer start() throws IOException {
        ApiServer s = new ApiServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), s.api.getPort()), 0);
        s.server.createContext("/", s::handle);
        s.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        s.server.start();
        s.hub.chat = s.rooms;
        s.hub.start();
        return s;
    }

    public void stop() throws IOException {
        server.stop(0);
        hub.stop();
    }

    ApiServer() throws IOException {
        api = URI.create(setting("remoteconfig_api_domain"));
        chat = URI.create(setting("remoteconfig_chat"));
        basicToken = setting("remoteconfig_basic_token");
        base = api.resolve("/").toString();
        content = base + "content/";
        channels = seed("channels.json");
        config = seed("system.json");
        members = new Members(this);
        votes = new Votes(this);
        rooms = new Rooms(this);
        pages = new Pages(this);
    }

    /** The app's setting whose key is the value of string resource name. */
    public static String setting(String name) throws IOException {
        String key = find("src/main/res/values/strings.xml", "name=\"" + name + "\">([^<]+)<");
        return find("src/main/res/xml/remote_config_defaults.xml", "<key>" + Pattern.quote(key) + "</key>\\s*<value>([^<]*)<");
    }

    /** The parameters of a raw query string, decoded. */
    public static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String p : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = p.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", UTF_8));
        }
        return query;
    }

    private static String find(String file, String regex) throws IOException {
        Matcher m = Pattern.compile(regex).matcher(Files.readString(Path.of(file)));
        if (!m.find()) throw new IOException(regex + " not in " + file);
        return m.group(1).trim();
    }

    /** A seed file of resources/standin, with {base} and {content} filled in. */
    @SuppressWarnings("unchecked")
    <T> T seed(String name) throws IOException {
        return (T) JSON.readValue(text(name), Object.class);
    }

    String text(String name) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), UTF_8).replace("{base}", base).replace("{content}", content);
        }
    }

    public static String now(long minutesAgo) {
        return LocalDateTime.now().minusMinutes(minutesAgo).format(TIME);
    }

    Map<String, Object> channel(String id) {
        return channels.stream().filter(c -> c.get("fsAssetID").equals(id)).findFirst().orElse(null);
    }

    private void handle(HttpExchange x) throws IOException {
        Reply r;
        try {
            Object answer = route(new Call(x));
            r = answer instanceof Reply ? (Reply) answer : json(200, answer);
        } catch (Exception e) {
            e.printStackTrace();
            r = new Reply(500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
        x.getResponseHeaders().set("Content-Type", r.type);
        x.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        x.getResponseBody().write(r.body);
        x.close();
    }

    private Object route(Call c) throws IOException {
        boolean isApi = c.path.startsWith(api.getPath());
        if (isApi || c.path.startsWith(chat.getPath())) {
            Map<String, Object> member = members.member(c);
            if (member == null && !("basic " + basicToken).equals(c.auth)) return status(401);
            String name = c.method + " " + c.path.substring((isApi ? api : chat).getPath().length());
            return isApi ? api(c, name, member) : rooms.answer(c, name, member);
        }
        if (c.path.startsWith("/content/")) return pages.answer(c, c.path.substring(9));
        if (c.path.startsWith("/media/")) return new Reply(200, "audio/wav", Media.wav(c.path));
        if (c.path.startsWith("/img/")) return new Reply(200, "image/png", Media.png(c.path));
        if (c.path.startsWith("/photo/")) return members.photo(c.path);
        if (c.path.equals("/optout")) return html(text("optout.html"));
        return status(404);
    }

    private Object api(Call c, String name, Map<String, Object> member) throws IOException {
        switch (name) {
            case "GET system/config":
                config.put("content_root", content);
                config.put("prog_url", content + "ProgList/ProgList.txt");
                return config;
            case "GET system/about":
                return Map.of("about_text", text("about.html"));
            case "GET home":
                return seed("home.json");
            case "GET channel/list":
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> ch : channels) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    for (String key : new String[]{"fsAssetID", "fsName", "fsLogo", "fsPoster", "fsFrame", "fcHot"}) {
                        item.put(key, ch.get(key));
                    }
                    list.add(item);
                }
                return list;
            case "GET channel/stream":
                Map<String, Object> ch = channel(c.get("fsAssetID"));
                if (ch == null) return status(405);
                int vote = (Integer) ch.get("fnVoteID");
                return Map.of("fsName", ch.get("fsName"), "flstURLs", List.of(base + "media/" + ch.get("fsAssetID") + ".wav"),
                        "fnChat", ch.get("fnChat"), "fnVoteID", votes.isOpen(vote) ? vote : 0);
            case "POST user/devicepush":
                Map<String, Object> device = new HashMap<>(c.json);
                device.put("member", member == null ? "" : member.get("id"));
                devices.put(c.get("fsDeviceID"), device);
                return Map.of("devices", devices.size());
            case "POST v2/token/generate":
                // UID2 operator stand-in (an ad-identity service): the envelope is sealed with the client key the
                // product keeps hidden, so it is not opened; every request gets an identity
                long ms = System.currentTimeMillis();
                // The answer here is plain JSON, whereas the UID2 operator encrypts a v2 response
                // body with the client's secret key; each token is only the Base64 text of a
                // random UUID, not a token issued by the operator.
                return Map.of("status", "success", "body", Map.of("advertising_token", token(), "refresh_token", token(),
                        "identity_expires", ms + 4 * 3600_000L, "refresh_from", ms + 3600_000L,
                        "refresh_expires", ms + 30 * 86400_000L, "refresh_response_key", token()));
        }
        return name.contains(" vote/") ? votes.answer(c, name, member) : members.answer(c, name, member);
    }

    static String token() {
        return Base64.getEncoder().encodeToString(UUID.randomUUID().toString().getBytes(UTF_8));
    }

    static Reply status(int code) {
        return new Reply(code, "text/plain", new byte[0]);
    }

    static Reply json(int code, Object value) throws IOException {
        return new Reply(code, "application/json; charset=UTF-8", JSON.writeValueAsBytes(value));
    }

    static Reply html(String page) {
        return new Reply(200, "text/html; charset=UTF-8", page.getBytes(UTF_8));
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** One request: its query, and its JSON body (or the "data" part and "file" part of a multipart upload). */
    static final class Call {
        final String method, path, auth;
        final Map<String, String> query;
        Map<String, Object> json = new HashMap<>();
        byte[] file;

        @SuppressWarnings("unchecked")
        Call(HttpExchange x) throws IOException {
            method = x.getRequestMethod();
            path = x.getRequestURI().getPath();
            auth = x.getRequestHeaders().getFirst("Authorization");
            query = query(x.getRequestURI().getRawQuery());
            byte[] body = x.getRequestBody().readAllBytes();
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/json")) {
                json = JSON.readValue(body, Map.class);
            } else if (type.startsWith("multipart/form-data")) {
                String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
                for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
                    int split = part.indexOf("\r\n\r\n");
                    if (split < 0) continue;
                    byte[] data = part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1);
                    if (part.substring(0, split).contains("name=\"data\"")) json = JSON.readValue(data, Map.class);
                    else if (part.substring(0, split).contains("name=\"file\"")) file = data;
                }
            }
        }

        /** A body field or else a query parameter, as text ("" when absent). */
        String get(String key) {
            Object v = json.containsKey(key) ? json.get(key) : query.get(key);
            return v == null ? "" : v.toString();
        }

        int num(String key) {
            return Integer.parseInt(get(key).trim());
        }
    }
}
