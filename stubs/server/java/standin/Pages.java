// Stand-in for the app's content site (SystemConfig's content_root): the schedule file ProgList.txt,
// built for the week from today from each channel's line-up, and the pages the web tabs and
// programme-info links open (news, programmes, stars), made from the seed data.
package standin;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.ApiServer.html;
import static standin.ApiServer.status;

final class Pages {
    private final ApiServer server;
    private final Map<String, Map<String, Object>> programs = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> actors = new LinkedHashMap<>();

    Pages(ApiServer server) throws IOException {
        this.server = server;
        for (Map<String, Object> p : server.<List<Map<String, Object>>>seed("programs.json")) programs.put((String) p.get("progid"), p);
        for (Map<String, Object> a : server.<List<Map<String, Object>>>seed("actors.json")) actors.put((String) a.get("eid"), a);
    }

    /** Every channel's programmes from today 00:00 for seven days, each day ending at 23:59:59. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> schedule() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> ch : server.channels) {
            List<String> lineup = (List<String>) ch.get("lineup");
            for (int day = 0, i = 0; day < 7; day++) {
                LocalDateTime t = LocalDate.now().plusDays(day).atStartOfDay(), end = t.plusDays(1).minusSeconds(1);
                while (t.isBefore(end)) {
                    Map<String, Object> p = programs.get(lineup.get(i++ % lineup.size()));
                    LocalDateTime next = t.plusHours((Integer) p.get("hours"));
                    next = next.isAfter(end) ? end : next;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("4gtvid", ch.get("fsAssetID"));
                    row.put("progName", p.get("progName"));
                    row.put("progid", p.get("progid"));
                    row.put("type", p.get("type"));
                    row.put("startTime", t.format(ApiServer.TIME));
                    row.put("endTime", next.format(ApiServer.TIME));
                    row.put("isCovered", p.get("covered"));
                    rows.add(row);
                    t = next;
                }
            }
        }
        return rows;
    }

    Object answer(ApiServer.Call c, String path) throws IOException {
        StringBuilder b = new StringBuilder();
        switch (path) {
            case "ProgList/ProgList.txt":
                return new ApiServer.Reply(200, "text/plain; charset=UTF-8", ApiServer.JSON.writeValueAsBytes(schedule()));
            case "News/index.html":
                Map<String, List<Map<String, Object>>> home = server.seed("home.json");
                for (Map<String, Object> n : home.get("bannerItems")) {
                    b.append(link((String) n.get("fsLink"), (String) n.get("fsTitle"))).append("<img src=\"").append(n.get("fsImage"))
                            .append("\" width=\"100%\"><p>").append(n.get("fsDesc")).append("</p>");
                }
                for (Map<String, Object> n : home.get("newsItems")) b.append(link((String) n.get("fsLink"), (String) n.get("fsTitle")));
                return page("新聞", b);
            case "Program/":
                for (Map<String, Object> p : programs.values()) {
                    b.append(link("ftvonline://program/" + p.get("progid"), p.get("progName") + "（" + p.get("type") + "）"));
                }
                return page("節目", b);
            case "Program/TVprogram.html":
                Map<String, Object> p = programs.get(c.get("gid"));
                if (p == null) return status(404);
                b.append("<p>").append(p.get("type")).append("</p><p>").append(p.get("desc")).append("</p><h3>今日播出</h3>");
                String today = LocalDate.now().atStartOfDay().format(ApiServer.TIME).substring(0, 10);
                for (Map<String, Object> row : schedule()) {
                    if (row.get("progid").equals(p.get("progid")) && ((String) row.get("startTime")).startsWith(today)) {
                        b.append("<p>").append(server.channel((String) row.get("4gtvid")).get("fsName")).append(" ")
                                .append(((String) row.get("startTime")).substring(11, 16)).append("</p>");
                    }
                }
                for (Object eid : (List<?>) p.get("cast")) b.append(link("ftvonline://actor/" + eid, (String) actors.get(eid).get("name")));
                return page((String) p.get("progName"), b);
            case "Phoenix/Phoenix_FTV.html":
                for (Map<String, Object> a : actors.values()) {
                    b.append("<img src=\"").append(server.base).append("img/actor-").append(a.get("eid")).append(".png\" width=\"30%\">")
                            .append(link("ftvonline://actor/" + a.get("eid"), (String) a.get("name")));
                }
                return page("明星", b);
            case "Phoenix/Actor_file.html":
                Map<String, Object> a = actors.get(c.get("eid"));
                if (a == null) return status(404);
                b.append("<img src=\"").append(server.base).append("img/actor-").append(a.get("eid")).append(".png\" width=\"100%\"><p>")
                        .append(a.get("bio")).append("</p>");
                for (Map<String, Object> prog : programs.values()) {
                    if (((List<?>) prog.get("cast")).contains(a.get("eid"))) {
                        b.append(link("ftvonline://program/" + prog.get("progid"), (String) prog.get("progName")));
                    }
                }
                return page((String) a.get("name"), b);
        }
        return status(404);
    }

    private static String link(String href, String text) {
        return "<p><a href=\"" + href + "\">" + text + "</a></p>";
    }

    private static ApiServer.Reply page(String title, StringBuilder body) {
        return html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>");
    }
}
