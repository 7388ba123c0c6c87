// Stand-in for the chat part of the app's servers (the chat domain): each channel's room open flag and
// message history, chat tokens issued to members, reports of messages. As Hub.Chat it serves the
// SignalR hub stand-in: members by chat token, and the messages sent through the hub.
package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import standin.hub.Hub;

import static standin.ApiServer.status;

public final class Rooms implements Hub.Chat {
    private final ApiServer server;
    private final Map<String, List<Map<String, Object>>> history = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> tokens = new ConcurrentHashMap<>();
    private final Set<Integer> reported = ConcurrentHashMap.newKeySet();
    private final AtomicInteger ids = new AtomicInteger();

    @SuppressWarnings("unchecked")
    Rooms(ApiServer server) {
        this.server = server;
        for (Map<String, Object> ch : server.channels) {
            for (Map<String, Object> m : (List<Map<String, Object>>) ch.remove("chat")) {
                m.put("fnID", ids.incrementAndGet());
                m.put("fdDATE", ApiServer.now(((Number) m.remove("minutesAgo")).longValue()));
                messages((String) ch.get("fsAssetID")).add(m);
            }
        }
    }

    /** The channel's messages, oldest first. */
    private List<Map<String, Object>> messages(String channelId) {
        return history.computeIfAbsent(channelId, k -> new CopyOnWriteArrayList<>());
    }

    Object answer(ApiServer.Call c, String name, Map<String, Object> member) throws IOException {
        switch (name) {
            case "GET room":
                return Map.of("data", isOpen(c.get("channel")) ? "Y" : "N");
            case "GET history":
                List<Map<String, Object>> page = new ArrayList<>();
                for (Map<String, Object> m : messages(c.get("channel"))) {
                    if (((String) m.get("fdDATE")).compareTo(c.get("since")) >= 0) page.add(m);
                }
                Collections.reverse(page);
                int from = Math.min(page.size(), c.num("start") - 1);
                return Map.of("data", page.subList(from, Math.min(page.size(), from + c.num("size"))));
            case "GET token":
                if (member == null) return status(401);
                String token = UUID.randomUUID().toString();
                tokens.put(token, member);
                return Map.of("chat_token", token);
            case "POST report":
                if (member == null) return status(401);
                return reported.add(c.num("fnID")) ? Map.of() : ApiServer.json(208, Map.of());
        }
        return status(404);
    }

    @Override
    public String[] member(String chatToken) {
        Map<String, Object> a = tokens.get(chatToken);
        if (a == null) return null;
        String user = String.valueOf(a.get("fsEmail")).isEmpty() ? (String) a.get("fbId") : (String) a.get("fsEmail");
        return new String[]{user, a.get("fsLastname") + "" + a.get("fsFirstname"), (String) a.get("fsImage"), "1"};
    }

    @Override
    public boolean isOpen(String channelId) {
        Map<String, Object> ch = server.channel(channelId);
        return ch != null && (Boolean) ch.get("roomOpen");
    }

    @Override
    public int add(String channelId, String[] member, String message, String time) {
        int id = ids.incrementAndGet();
        messages(channelId).add(Map.of("fnID", id, "fsUSER", member[0], "fsNAME", member[1], "fsMESSAGE", message,
                "fdDATE", time, "fsIMAGE", member[2], "fnUSER_TYPE", Integer.parseInt(member[3])));
        return id;
    }
}
