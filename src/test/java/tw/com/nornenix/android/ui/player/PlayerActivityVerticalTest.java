/*
 * Exercises the vertical player opened from the channel list, the launch screen and a deep link,
 * and holds the helpers the full-screen test shares. choose answers the player dialog, prepared
 * waits until the PlayerView's ExoPlayer has loaded an item and checks its URI, playing waits for
 * the progress bar to go, and tap clicks and then drains the main looper. The tests follow that
 * order (open, choose, prepared, playing), then drive controls and advance the clock with idle to
 * reach timed behaviour such as hiding controls, the minute tick and the four-hour pause.
 */
package tw.com.nornenix.android.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.uid2.UID2Manager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import tw.com.nornenix.android.AppHost;
import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.ApiConfig;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.SharedPreference;
import tw.com.nornenix.android.databinding.ActivityPlayerVerticalBinding;
import tw.com.nornenix.android.db.biz.ProgramDB;
import tw.com.nornenix.android.ui.HomeActivity;
import tw.com.nornenix.android.ui.LoginActivity;
import tw.com.nornenix.android.ui.LogoActivity;
import tw.com.nornenix.android.ui.VoteActivity;
import tw.com.nornenix.android.ui.WebViewActivity;
import tw.com.nornenix.android.ui.fragment.LiveFTTest;

public class PlayerActivityVerticalTest extends AppHost {

    /** Picks item which of the player choice dialog and brings up the player it opens. */
    static <A extends Activity> A choose(int which, Class<A> type) {
        // The dialog may appear only after a posted step, so the wait polls until the latest
        // dialog is a showing MaterialDialog.
        waitFor("player choice", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Idling lets the dialog lay out its item rows before they are searched by text.
        shadowOf(Looper.getMainLooper()).idle();
        View row = viewWithText(dialog.getWindow().getDecorView(), dialog.getItems().get(which).toString());
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        return next(type);
    }

    /** The player's ExoPlayer (ApolloManager hands it to the PlayerView) once it holds a prepared item. */
    static ExoPlayer prepared(Activity player, String url) {
        PlayerView view = player.findViewById(R.id.player_view);
        // A PlayerView without a player, or with a player still idle, has no prepared item yet.
        waitFor("prepared media", () -> view.getPlayer() != null && view.getPlayer().getPlaybackState() != Player.STATE_IDLE);
        assertEquals(url, view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        return (ExoPlayer) view.getPlayer();
    }

    private String media(String channel) {
        return server.api.resolve("/media/" + channel + ".wav").toString();
    }

    /** Content plays: PLAYER_PLAY hides the progress bar. */
    static void playing(Activity player) {
        waitFor("playing", () -> player.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    /** A tap, and the screen's bindings brought up to date. */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the rebinds that data binding posts to the main handler, so the views
        // reflect the click before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void membersPlayTheChannelChosenInTheList() {
        RecyclerView list = LiveFTTest.channelList();
        // Logs in once the list is up, so the player opens for a member.
        logInAsDemo(Robolectric.buildActivity(LoginActivity.class).setup().get());
        String before = UID2Manager.getInstance().getAdvertisingToken();

        list.getChildAt(0).findViewById(R.id.icon).performClick();
        prepared(choose(1, PlayerActivityVertical.class), media("live-001"));
        assertNotNull(UID2Manager.getInstance().getAdvertisingToken());
        // Opening a channel as a member must yield an advertising token that is present and
        // differs from the one held before.
        assertNotEquals(before, UID2Manager.getInstance().getAdvertisingToken());
    }

    @Test
    public void controlsAliveTicksAndSwitchingToFullScreen() {
        LiveFTTest.channelList().getChildAt(0).findViewById(R.id.icon).performClick();
        PlayerActivityVertical<?> player = choose(1, PlayerActivityVertical.class);
        ExoPlayer exo = prepared(player, media("live-001"));
        playing(player);
        // The binding is read from the dataBinding tag on the content view's first child, where
        // the layout's binding is kept.
        ActivityPlayerVerticalBinding binding = (ActivityPlayerVerticalBinding) ((ViewGroup) player.findViewById(android.R.id.content))
                .getChildAt(0).getTag(R.id.dataBinding);

        tap(player, R.id.player_layout);
        assertTrue(binding.getManager().isShowControl());
        // Controls shown by a tap must hide on their own within five seconds of idle time.
        idle(Duration.ofSeconds(5));
        assertFalse(binding.getManager().isShowControl());

        // video_open hides the picture and pauses playback; a second tap shows it and resumes.
        tap(player, R.id.video_open);
        assertEquals(View.GONE, player.findViewById(R.id.player_layout).getVisibility());
        assertFalse(exo.getPlayWhenReady());
        tap(player, R.id.video_open);
        assertEquals(View.VISIBLE, player.findViewById(R.id.player_layout).getVisibility());
        assertTrue(exo.getPlayWhenReady());

        tap(player, R.id.vote);
        // Vote must open VoteActivity with vote id 1; 0 is only the fallback when the extra is
        // absent.
        assertEquals(1, started(VoteActivity.class).getIntExtra(Configs.Bundle_Vote_ID, 0));

        // the first alive tick, a minute in, fetches the programme on air: its info page opens
        assertEquals(View.GONE, player.findViewById(R.id.prolist).getVisibility());
        idle(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, player.findViewById(R.id.prolist).getVisibility());
        tap(player, R.id.prolist);
        // The programme id is read from the local database, so the expected page URL follows
        // whatever programme the tick found on air.
        String progid = new ProgramDB(player).getProgramID("live-001");
        assertEquals(server.api.resolve("/content/Program/TVprogram.html?gid=" + progid).toString(),
                started(WebViewActivity.class).getStringExtra(Configs.Bundle_key));

        // The system button switches to the full-screen player through the same dialog and
        // finishes the vertical one.
        tap(player, R.id.system);
        PlayerActivity<?> full = choose(0, PlayerActivity.class);
        assertTrue(player.isFinishing());
        prepared(full, media("live-001"));
    }

    @Test
    public void aFourHourWatchPausesUntilConfirmed() {
        LiveFTTest.channelList().getChildAt(0).findViewById(R.id.icon).performClick();
        // a remote config without a hub: the minute checks of the hub connection start none
        ApiConfig.getInstance().setHub_url("");
        PlayerActivityVertical<?> player = choose(1, PlayerActivityVertical.class);
        ExoPlayer exo = prepared(player, media("live-001"));
        playing(player);
        // Four hours and one minute of clock time, just past the four-hour limit that raises the
        // dialog.
        idle(Duration.ofMinutes(4 * 60 + 1));
        MaterialDialog dialog = dialog("您已經觀看四小時");
        assertFalse(exo.getPlayWhenReady());
        // Confirming the dialog must bring back both the playing state and playWhenReady.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        playing(player);
        assertTrue(exo.getPlayWhenReady());
    }

    @Test
    public void theLaunchChannelPlaysAndBackGoesHome() {
        // The server config names live-002 as the launch channel, and agreement is stored so the
        // logo screen goes straight on to the player.
        server.config.put("live_channel", "live-002");
        SharedPreference.setAgreement(true);
        launch(LogoActivity.class, null);
        PlayerActivityVertical<?> player = choose(1, PlayerActivityVertical.class);
        prepared(player, media("live-002"));

        // a guest who writes is asked to log in, on the login screen with its title
        playing(player);
        ((EditText) player.findViewById(R.id.input)).setText("hi");
        tap(player, R.id.iv_send);
        // press answers the sign-in prompt, which must lead to the login screen titled with the
        // login string.
        press(player.getString(R.string.dialog_content_please_sign_in));
        assertEquals(player.getString(R.string.login), started(LoginActivity.class).getStringExtra(Configs.Bundle_Title));

        // Back from a player opened at launch must start Home and finish the player.
        player.onBackPressed();
        started(HomeActivity.class);
        assertTrue(player.isFinishing());
    }

    @Test
    public void aLinkToAChannelTheServerRefusesShowsTheErrorImage() {
        SharedPreference.setAgreement(true);
        // With the player type stored, the logo screen opens the vertical player directly, so next
        // is used without choose.
        SharedPreference.setPlayerType(true);
        Bundle link = new Bundle();
        link.putString("link", "ftvonline://channel/live-999");
        // The link names live-999, a channel the server refuses, so the player must end up showing
        // its error image.
        launch(LogoActivity.class, link);
        PlayerActivityVertical<?> player = next(PlayerActivityVertical.class);
        waitFor("error image", () -> player.findViewById(R.id.error_status_img).getVisibility() == View.VISIBLE);
    }
}
