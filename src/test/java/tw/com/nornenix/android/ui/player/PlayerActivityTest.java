/*
 * Checks the player choice: picking the full-screen player plays the first channel, its system
 * button swaps to the vertical player and finishes itself, and the vertical choice is then
 * remembered, so the next channel opens it without a dialog.
 */
package tw.com.nornenix.android.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tw.com.nornenix.android.ui.player.PlayerActivityVerticalTest.choose;
import static tw.com.nornenix.android.ui.player.PlayerActivityVerticalTest.playing;
import static tw.com.nornenix.android.ui.player.PlayerActivityVerticalTest.prepared;
import static tw.com.nornenix.android.ui.player.PlayerActivityVerticalTest.tap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import tw.com.nornenix.android.AppHost;
import tw.com.nornenix.android.R;
import tw.com.nornenix.android.ui.fragment.LiveFTTest;

public class PlayerActivityTest extends AppHost {

    @Test
    public void playsFullScreenThenSwitchesToTheVerticalPlayerWhichIsRemembered() {
        RecyclerView list = LiveFTTest.channelList();
        list.getChildAt(0).findViewById(R.id.icon).performClick();
        PlayerActivity<?> full = choose(0, PlayerActivity.class);
        String url = server.api.resolve("/media/live-001.wav").toString();
        prepared(full, url);
        playing(full);
        tap(full, R.id.iv_show_chat);
        // Toggling the chat button hides the chat list.
        assertEquals(View.GONE, full.findViewById(R.id.recyclerview).getVisibility());

        tap(full, R.id.system);
        PlayerActivityVertical<?> vertical = choose(1, PlayerActivityVertical.class);
        assertTrue(full.isFinishing());
        prepared(vertical, url);

        vertical.finish();
        // No choose here: next expects the vertical player directly, which only holds if the
        // earlier choice was stored.
        list.getChildAt(1).findViewById(R.id.icon).performClick();
        prepared(next(PlayerActivityVertical.class), server.api.resolve("/media/live-002.wav").toString());
    }
}
