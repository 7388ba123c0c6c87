/*
 * Runs the player screens' chat end to end in Robolectric against the test server inherited from
 * AppHost. The first test logs in as the demo member and joins a second hub client to the same
 * room. Then, for each of the two player layouts, it checks stored history, messages in both
 * directions, that markup is stripped from sent text, the room's close, open and stop pushes, and
 * that a destroyed screen leaves the room. The second test covers a guest being asked to sign in,
 * the send throttle, reporting one message from two screens, paging older messages and a closed
 * room. The helpers read a row as its visible texts, swipe a row and scroll the list to its oldest
 * loaded message.
 */
package tw.com.nornenix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ftv.signalr.client.hubs.HubConnection;
import com.ftv.signalr.client.hubs.HubProxy;
import com.ftv.signalr.client.transport.WebsocketTransport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.ApiServer;
import tw.com.nornenix.android.AppHost;
import tw.com.nornenix.android.R;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.SharedPreference;
import tw.com.nornenix.android.dao.entity.ChannelItem;
import tw.com.nornenix.android.ui.player.PlayerActivity;
import tw.com.nornenix.android.ui.player.PlayerActivityVertical;

public class ChatTest extends AppHost {

    @Test
    public void membersChatWithAnotherClientInBothPlayers() throws Exception {
        launch();
        logInAsDemo(Robolectric.buildActivity(LoginActivity.class).setup().get());
        HubConnection other = new HubConnection(ApiServer.setting("remoteconfig_hub_url"));
        HubProxy hub = other.createHubProxy("onlineHub");
        List<String> heard = new CopyOnWriteArrayList<>();
        // Each gotMessage is recorded as "name:msg". A copy-on-write list is used because the hub
        // client calls back on its own thread while the test polls the list.
        hub.on("gotMessage", (Integer id, String user, String name, String image, String msg, String time, String level) -> heard.add(name + ":" + msg),
                Integer.class, String.class, String.class, String.class, String.class, String.class, String.class);
        // get() blocks until the connection is up, so the joinGroup call below runs on a connected
        // client. The transport's log callback discards everything.
        other.start(new WebsocketTransport((message, level) -> { })).get();
        hub.invoke("joinGroup", "live-001").get();
        // The room starts with three stored messages. Each pass adds two (the other client's
        // message and the screen's own), so the vertical screen loads 3 and the full screen then
        // loads 5.
        int history = 3;
        for (Class<? extends Activity> type : List.of(PlayerActivityVertical.class, PlayerActivity.class)) {
            ActivityController<? extends Activity> controller = open(type, "live-001");
            Activity player = controller.get();
            RecyclerView list = player.findViewById(R.id.recyclerview);
            // An effectively final copy of history, because the lambda below cannot capture the
            // loop-changing variable.
            int stored = history;
            waitFor("history", () -> list.getAdapter().getItemCount() == stored);
            // The other client sends with this screen's chat token, so its message is shown under
            // the logged-in member's name.
            waitFor("chat token", () -> !TextUtils.isEmpty(SharedPreference.getChatToken()));
            // Level "2" must be shown with its level name after the sender.
            received(list, "2", "主持人");

            hub.invoke("gotAppClientMessage", "live-001", SharedPreference.getChatToken(), "device-2", "大家好").get();
            waitFor("the other's message", () -> row(list, 0).equals("王小明 大家好"));
            ((EditText) player.findViewById(R.id.input)).setText("你好<script>alert(1)");
            // Each layout has its own send button id.
            player.findViewById(type == PlayerActivity.class ? R.id.send : R.id.iv_send).performClick();
            // remove() returns true only once the entry has arrived, and it also takes the entry
            // out so it cannot match in the next pass.
            waitFor("the message at the other client", () -> heard.remove("王小明:你好>alert(1)"));
            waitFor("its echo", () -> row(list, 0).equals("王小明 你好>alert(1)"));

            // The element that the room state hides: the first child of the bottom bar on the full
            // screen, and the send icon on the vertical one.
            View input = type == PlayerActivity.class ? ((ViewGroup) player.findViewById(R.id.player_bottom)).getChildAt(0) : player.findViewById(R.id.iv_send);
            server.hub.push("live-001", "gotClose");
            waitFor("input hidden", () -> input.getVisibility() == View.GONE);
            server.hub.push("live-001", "gotOpen");
            waitFor("input shown", () -> input.getVisibility() == View.VISIBLE);
            server.hub.push("live-001", "gotStop");
            // A stop push does not hide anything; it shows the blocked toast.
            waitFor("blocked", () -> player.getString(R.string.player_chat_blocked).equals(ShadowToast.getTextOfLatestToast()));
            server.hub.push("live-001", "gotError", "lost");
            // Level "1" has no level name, so the row must read just the sender and the text.
            received(list, "1", "");
            controller.pause().stop().destroy();
            // The push result is compared with 1, meaning only the other client is still in the
            // group once the destroyed screen has left.
            waitFor("left the room", () -> server.hub.push("live-001", "gotOpen") == 1);
            history += 2;
        }
        other.stop();
    }

    @Test
    public void guestPromptThrottleReportTwicePagingEndAndClosedRoom() {
        launch();
        PlayerActivity<?> full = open(PlayerActivity.class, "live-001").get();
        RecyclerView fullList = full.findViewById(R.id.recyclerview);
        // A guest also gets the three stored messages.
        waitFor("history", () -> fullList.getAdapter().getItemCount() == 3);
        EditText input = full.findViewById(R.id.input);
        input.setText("嗨");
        full.findViewById(R.id.send).performClick();
        // Sending as a guest opens the sign-in prompt; pressing it leads to login, after which the
        // same send succeeds and clears the input.
        press(full.getString(R.string.dialog_content_please_sign_in));
        logInAsDemo(next(LoginActivity.class));
        full.findViewById(R.id.send).performClick();
        assertEquals("", input.getText().toString());
        input.setText("再一次");
        full.findViewById(R.id.send).performClick();
        // A second send right after the first is throttled: the toast appears and the text stays
        // in the input.
        waitFor("throttle toast", () -> "休息一下才可以繼續發話".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("再一次", input.getText().toString());
        full.finish();

        // the same message reported from two screens: the server has it already the second time
        for (int reportString : new int[]{R.string.report_success, R.string.reported}) {
            PlayerActivityVertical<?> player = open(PlayerActivityVertical.class, "live-001").get();
            RecyclerView list = player.findViewById(R.id.recyclerview);
            waitFor("history", () -> list.getAdapter().getItemCount() == 3);
            // The second row is remembered so the test can check that it moves up once the first
            // row is removed.
            String second = row(list, 1);
            // Swiping the top row left reports it and removes it locally, leaving two of the three
            // rows.
            swipeLeft(list, 0);
            waitFor("report answer", () -> player.getString(reportString).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(2, list.getAdapter().getItemCount());
            waitFor("row removed", () -> row(list, 0).equals(second));
            player.finish();
        }

        String now = ApiServer.now(0);
        // 25 stored messages; the first page shows 20 and the second page adds the remaining 5.
        for (int i = 0; i < 25; i++) server.rooms.add("live-004", new String[]{"u", "觀眾", "", "1"}, "舊", now);
        PlayerActivityVertical<?> paging = open(PlayerActivityVertical.class, "live-004").get();
        RecyclerView list = paging.findViewById(R.id.recyclerview);
        waitFor("first page", () -> list.getAdapter().getItemCount() == 20);
        scrollToEnd(list);
        waitFor("second page", () -> list.getAdapter().getItemCount() == 25);
        scrollToEnd(list);
        assertEquals(25, list.getAdapter().getItemCount());
        // the empty third page ended paging: forty newer messages would otherwise bring a fourth page
        for (int i = 0; i < 40; i++) server.rooms.add("live-004", new String[]{"u", "觀眾", "", "1"}, "新", now);
        scrollToEnd(list);
        assertEquals(25, list.getAdapter().getItemCount());
        // a retry reloads the stream: the list learns at once that its rows are gone
        paging.getChannelUrl();
        assertTrue(list.hasPendingAdapterUpdates());

        // Room live-002 is closed, so its input shows the closed hint instead of accepting
        // messages.
        EditText closed = open(PlayerActivityVertical.class, "live-002").get().findViewById(R.id.input);
        waitFor("a closed room", () -> "聊天室關閉中".equals(String.valueOf(closed.getHint())));
    }

    /** Agreed before; after the launch the network is announced, which connects the hub. */
    private static void launch() {
        launchHome();
        // The connectivity broadcast makes the app connect its hub.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static <A extends Activity> ActivityController<A> open(Class<A> type, String channel) {
        // The channel item carries only the asset id, which is all the player needs to join the
        // room. setup() runs create, start and resume.
        ChannelItem item = new ChannelItem();
        item.setFsAssetID(channel);
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(Configs.Bundle_key, item)).setup();
    }

    /** A hub message of that level is pushed until the screen's connection has it (joined), shown at the top with the level's name. */
    private void received(RecyclerView list, String level, String levelName) {
        // The push is repeated on each poll because the screen may not have joined the group yet;
        // polling stops once the top row shows the sender.
        waitFor("hub message", () -> {
            server.hub.push("live-001", "gotMessage", 0, "host", "主播", "", "歡迎", "2024/01/01 20:00:00", level);
            return row(list, 0).startsWith("主播");
        });
        // trim() covers an empty level name: level "2" expects "主播 主持人 歡迎", and level "1" expects
        // "主播 歡迎" with no double space.
        assertEquals(("主播 " + levelName).trim() + " 歡迎", row(list, 0));
    }

    /** The texts shown in the list's row at position (its time left out). */
    private static String row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row that is not laid out has no holder and reads as "".
        return holder == null ? "" : texts(holder.itemView).trim();
    }

    private static String texts(View v) {
        // Only shown TextViews count, so hidden labels drop out.
        String text = v instanceof TextView && v.isShown() ? ((TextView) v).getText().toString().trim() : "";
        // A text of the form "dd:dd" followed by two spaces is the row's time and is skipped.
        // Every other text is followed by one space, and children are appended depth first, so a
        // sender and a message read as "sender message ".
        StringBuilder b = new StringBuilder(text.isEmpty() || text.matches("\\d\\d:\\d\\d  .*") ? "" : text + " ");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static void swipeLeft(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The drag starts 5 px inside the right edge at mid-height and moves left by a full row
        // width.
        float x = row.getRight() - 5, y = row.getTop() + row.getHeight() / 2f;
        drag(list, x, y, x - row.getWidth(), y);
    }

    /** From the newest message up to the oldest one loaded (the list settles at its end). */
    private static void scrollToEnd(RecyclerView list) {
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // The target is fixed before scrolling, so rows loaded by the scroll do not move it and
        // the next page stays unread until the next call.
        int end = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(0);
        waitFor("the newest", () -> layout.findFirstVisibleItemPosition() == 0);
        waitFor("the end", () -> {
            // A smooth scroll is only issued once the previous one has stopped; it is repeated
            // until the last visible row is the target.
            if (list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) return false;
            if (layout.findLastVisibleItemPosition() == end) return true;
            list.smoothScrollToPosition(end);
            return false;
        });
        // The settle gives a page load started by reaching the end time to finish before the test
        // counts rows.
        settle(1000);
    }
}
