// Stand-in for the voting part of the app's API server: votes open and close on dates relative to the
// server's start, each member's choices are kept and counted per option, board messages are appended.
package standin;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static standin.ApiServer.JSON;
import static standin.ApiServer.status;

final class Votes {
    private final List<Map<String, Object>> votes;
    private final Map<Integer, Integer> counts = new ConcurrentHashMap<>();
    private final Map<Object, Set<Integer>> choices = new ConcurrentHashMap<>();
    private final Map<Integer, List<Map<String, Object>>> boards = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    Votes(ApiServer server) throws IOException {
        votes = server.seed("votes.json");
        for (Map<String, Object> vote : votes) {
            vote.put("start", server.started.plusDays((Integer) vote.get("startDays")));
            vote.put("end", server.started.plusDays((Integer) vote.get("endDays")));
            for (Map<String, Object> option : options(vote, -1)) {
                counts.put((Integer) option.get("fnOptionID"), (Integer) option.remove("voteCount"));
            }
            List<Map<String, Object>> board = new CopyOnWriteArrayList<>();
            for (Map<String, Object> msg : (List<Map<String, Object>>) vote.remove("board")) {
                msg.put("fdMsgDate", ApiServer.now(((Number) msg.remove("minutesAgo")).longValue()));
                board.add(msg);
            }
            boards.put((Integer) vote.get("fnVoteID"), board);
        }
    }

    private Map<String, Object> vote(int id) {
        return votes.stream().filter(v -> v.get("fnVoteID").equals(id)).findFirst().orElse(null);
    }

    boolean isOpen(int id) {
        Map<String, Object> vote = vote(id);
        LocalDateTime now = LocalDateTime.now();
        return vote != null && now.isAfter((LocalDateTime) vote.get("start")) && now.isBefore((LocalDateTime) vote.get("end"));
    }

    private static boolean isHistory(Map<String, Object> vote) {
        return LocalDateTime.now().isAfter((LocalDateTime) vote.get("end"));
    }

    /** The options of one question (-1: of every question) of the vote's info. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> options(Map<String, Object> vote, int queId) {
        List<Map<String, Object>> options = new ArrayList<>();
        for (Map<String, Object> q : (List<Map<String, Object>>) ((Map<String, Object>) vote.get("info")).get("lstQues")) {
            if (queId == -1 || q.get("fnQueID").equals(queId)) options.addAll((List<Map<String, Object>>) q.get("lstOptions"));
        }
        return options;
    }

    /** The options as a member sees them: chosen or not, with counts or -1 (hidden). */
    private List<Map<String, Object>> tally(List<Map<String, Object>> options, Map<String, Object> member, boolean show) {
        Set<Integer> mine = member == null ? Set.of() : choices.getOrDefault(member.get("id"), Set.of());
        for (Map<String, Object> option : options) {
            Integer id = (Integer) option.get("fnOptionID");
            option.put("isSelected", mine.contains(id));
            option.put("voteCount", show ? counts.get(id) : -1);
        }
        return options;
    }

    @SuppressWarnings("unchecked")
    Object answer(ApiServer.Call c, String name, Map<String, Object> member) throws IOException {
        if (name.equals("GET vote/list")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> vote : votes) {
                Map<String, Object> info = (Map<String, Object>) vote.get("info");
                list.add(Map.of("fnVoteID", vote.get("fnVoteID"), "fsTitle", info.get("fsTitle"), "fsImage", info.get("fsImage"),
                        "isHistory", isHistory(vote)));
            }
            return list;
        }
        Map<String, Object> vote = vote(c.num("fnVoteID"));
        if (vote == null) return status(204);
        switch (name) {
            case "GET vote/info":
                Map<String, Object> info = JSON.convertValue(vote.get("info"), Map.class);
                info.put("isOpen", isOpen(c.num("fnVoteID")));
                info.put("isHistory", isHistory(vote));
                tally(options(Map.of("info", info), -1), member, isHistory(vote) || (Boolean) vote.get("showCount"));
                return info;
            case "POST vote/send":
                if (member == null) return status(401);
                if (!isOpen(c.num("fnVoteID"))) return status(204);
                Set<Integer> mine = choices.computeIfAbsent(member.get("id"), k -> ConcurrentHashMap.newKeySet());
                List<Map<String, Object>> options = JSON.convertValue(options(vote, c.num("fnQueID")), List.class);
                for (Map<String, Object> option : options) {
                    Integer id = (Integer) option.get("fnOptionID");
                    if (id == c.num("fnRevokeOptionID") && mine.remove(id)) counts.merge(id, -1, Integer::sum);
                    if (id == c.num("fnPollOptionID") && mine.add(id)) counts.merge(id, 1, Integer::sum);
                }
                return tally(options, member, Boolean.parseBoolean(c.get("needGetVoteCount")));
            case "GET vote/board":
                return boards.get(vote.get("fnVoteID"));
            case "POST vote/board":
                if (member == null) return status(401);
                if (!isOpen(c.num("fnVoteID"))) return status(204);
                boards.get(vote.get("fnVoteID")).add(Map.of("fsName", c.get("fsName"), "fsImage", c.get("fsImage"),
                        "fsMsg", c.get("fsMsg"), "fdMsgDate", ApiServer.now(0)));
                return Map.of();
        }
        return status(404);
    }
}
