// Stand-in for the app's SignalR hub server (hub "onlineHub"): a small working hub on loopback speaking what
// signalr4j 2.0.4 uses: negotiate (HTTP), connect/reconnect (WebSocket), abort, hub calls {H,M,A,I} answered
// {I} or {I,E}, calls to clients {C,M:[{H,M,A}]} and "{}" keep-alives. POST /push?group=G with {"M":..,"A":[..]}
// pushes a call to a group (no group: every client) during a run.
package standin.hub;

import standin.ApiServer;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Hub {
    /** What the hub asks the API server, which issues chat tokens and keeps the rooms and their history. */
    public interface Chat {
        /** {userId, nickName, avatar, level} of the member holding this chat token, or null */
        String[] member(String chatToken);

        boolean isOpen(String channelId);

        /** keeps the message in the channel's history and returns its id */
        int add(String channelId, String[] member, String message, String time);
    }

    /** Set by the API server; while none is set every chat token is refused. */
    public volatile Chat chat;
    private final Gson gson = new Gson();
    private final Set<String> issued = ConcurrentHashMap.newKeySet();
    private final Map<String, Client> clients = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> groups = new ConcurrentHashMap<>();
    private final AtomicLong cursor = new AtomicLong();
    private final ScheduledExecutorService keepAlive = Executors.newSingleThreadScheduledExecutor(r -> daemon(r));
    private ServerSocket server;

    public Hub start() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(ApiServer.setting("remoteconfig_hub_url")).getPort()));
        daemon(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    daemon(() -> serve(s)).start();
                }
            } catch (IOException closed) {
            }
        }).start();
        // This stub sends the "{}" keep-alive to each connected client every 5 seconds; an ASP.NET
        // SignalR server by default sends it every 10 seconds.
        keepAlive.scheduleAtFixedRate(() -> clients.values().forEach(c -> c.text("{}")), 5, 5, TimeUnit.SECONDS);
        return this;
    }

    public void stop() throws IOException {
        keepAlive.shutdownNow();
        server.close();
        for (Client c : clients.values()) c.close();
    }

    /** Calls the hub method on every client in the group (null: on every client); returns how many got it. */
    public int push(String group, String method, Object... args) {
        String text = gson.toJson(Map.of("C", String.valueOf(cursor.incrementAndGet()),
                "M", List.of(Map.of("H", "onlineHub", "M", method, "A", args))));
        int sent = 0;
        for (String id : group == null ? clients.keySet() : groups.getOrDefault(group, Set.of())) {
            Client c = clients.get(id);
            if (c != null) {
                c.text(text);
                sent++;
            }
        }
        return sent;
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "hub");
        t.setDaemon(true);
        return t;
    }

    private void serve(Socket s) {
        try (s) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            URI uri = URI.create(line(in).split(" ")[1]);
            Map<String, String> headers = new HashMap<>();
            for (String h = line(in); !h.isEmpty(); h = line(in)) {
                headers.put(h.substring(0, h.indexOf(':')).trim().toLowerCase(Locale.ROOT), h.substring(h.indexOf(':') + 1).trim());
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            Map<String, String> query = ApiServer.query(uri.getRawQuery());
            String path = uri.getPath(), id = query.get("connectionToken");
            if (path.equals("/signalr/negotiate")) {
                id = UUID.randomUUID().toString();
                issued.add(id);
                // The negotiate answer ignores the query, clientProtocol included, and leaves out
                // fields an ASP.NET SignalR server also returns, such as ConnectionTimeout,
                // TransportConnectTimeout and LongPollDelay. The token here is the bare connection
                // id, whereas that server hands out a protected token built from the connection id
                // and the user.
                respond(out, "200 OK", gson.toJson(Map.of("Url", "/signalr", "ConnectionToken", id, "ConnectionId", id,
                        "KeepAliveTimeout", 20.0, "DisconnectTimeout", 30.0, "TryWebSockets", true, "ProtocolVersion", "1.3")));
            } else if ((path.equals("/signalr/connect") || path.equals("/signalr/reconnect")) && issued.contains(id)
                    && "websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                // Only WebSocket connects are accepted here. A connect for another transport, such
                // as longPolling or serverSentEvents, which ASP.NET SignalR also serves, falls
                // through to the 404 branch.
                String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(ISO_8859_1)));
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                        + accept + "\r\n\r\n").getBytes(ISO_8859_1));
                // No initialization message (one carrying S:1) is sent after the upgrade, unlike
                // an ASP.NET SignalR server, which sends one when a connection starts.
                Client c = new Client(s);
                Client old = clients.put(id, c);
                if (old != null) old.close();
                try {
                    frames(id, c, new DataInputStream(in));
                } finally {
                    clients.remove(id, c);
                }
            } else if (path.equals("/signalr/abort") && issued.remove(id)) {
                clients.remove(id);
                for (Set<String> members : groups.values()) members.remove(id);
                respond(out, "200 OK", "");
            } else if (path.equals("/push")) {
                JsonObject call = JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject();
                push(query.get("group"), call.get("M").getAsString(), call.getAsJsonArray("A").asList().toArray());
                respond(out, "200 OK", "");
            } else {
                respond(out, "404 Not Found", "");
            }
        } catch (Exception ended) {
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new EOFException();
            if (c != '\r') b.append((char) c);
        }
        return b.toString();
    }

    private static void respond(OutputStream out, String status, String body) throws IOException {
        byte[] b = body.getBytes(UTF_8);
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json; charset=UTF-8\r\nContent-Length: " + b.length
                + "\r\nConnection: close\r\n\r\n").getBytes(ISO_8859_1));
        out.write(b);
        out.flush();
    }

    /** Reads the client's WebSocket frames: text frames are hub calls, pings are answered, a close ends it. */
    private void frames(String id, Client c, DataInputStream in) throws IOException {
        while (true) {
            int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
            long n = b1 & 127;
            if (n == 126) n = in.readUnsignedShort();
            else if (n == 127) n = in.readLong();
            byte[] mask = new byte[4];
            if ((b1 & 128) != 0) in.readFully(mask);
            byte[] p = new byte[(int) n];
            in.readFully(p);
            for (int i = 0; i < p.length; i++) p[i] ^= mask[i & 3];
            // Each frame is handled as a whole message: the FIN bit is not checked, and
            // continuation frames (opcode 0) are dropped. RFC 6455 requires a fragmented message
            // to be joined before use.
            int op = b0 & 15;
            if (op == 1) {
                call(id, c, JsonParser.parseString(new String(p, UTF_8)).getAsJsonObject());
            } else if (op == 9) {
                c.frame(10, p);
            } else if (op == 8) {
                c.frame(8, p);
                return;
            }
        }
    }

    /** Runs a hub call {H,M,A,I} and answers {I}, or {I,E} when it is refused. */
    private void call(String id, Client c, JsonObject call) {
        Map<String, Object> result = new HashMap<>();
        result.put("I", call.get("I").getAsString());
        try {
            JsonArray a = call.getAsJsonArray("A");
            switch (call.get("M").getAsString().toLowerCase(Locale.ROOT)) {
                case "joingroup":
                case "clientsendhello":
                    groups.computeIfAbsent(arg(a, 0), g -> ConcurrentHashMap.newKeySet()).add(id);
                    break;
                case "exitgroup":
                    groups.getOrDefault(arg(a, 0), ConcurrentHashMap.newKeySet()).remove(id);
                    break;
                case "gotappclientmessage":
                    message(arg(a, 0), arg(a, 1), arg(a, 3));
                    break;
                default:
                    throw new IllegalArgumentException("'" + call.get("M").getAsString() + "' method could not be resolved.");
            }
        } catch (RuntimeException e) {
            result.put("E", String.valueOf(e.getMessage()));
        }
        c.text(gson.toJson(result));
    }

    private static String arg(JsonArray a, int i) {
        return a.get(i).isJsonNull() ? null : a.get(i).getAsString();
    }

    /** gotAppClientMessage: the chat token names the member; the message reaches the channel's group. */
    private void message(String channelId, String chatToken, String text) {
        Chat chat = this.chat;
        String[] m = chat == null || chatToken == null ? null : chat.member(chatToken);
        if (m == null) throw new IllegalArgumentException("invalid chat token");
        if (!chat.isOpen(channelId)) throw new IllegalStateException("chat room closed");
        String time = ApiServer.now(0);
        push(channelId, "gotMessage", chat.add(channelId, m, text, time), m[0], m[1], m[2], text, time, m[3]);
    }

    /** One WebSocket connection's sending side. */
    private static class Client {
        private final Socket socket;
        private final DataOutputStream out;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }

        void text(String s) {
            frame(1, s.getBytes(UTF_8));
        }

        synchronized void frame(int op, byte[] p) {
            try {
                out.writeByte(0x80 | op);
                if (p.length < 126) {
                    out.writeByte(p.length);
                } else if (p.length < 65536) {
                    out.writeByte(126);
                    out.writeShort(p.length);
                } else {
                    out.writeByte(127);
                    out.writeLong(p.length);
                }
                out.write(p);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
