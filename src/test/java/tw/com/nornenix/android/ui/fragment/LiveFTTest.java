/*
 * Drives the live-channel tab end to end against the test server. channelList launches Home,
 * switches to the channel tab and waits for its cells, and the tests then tap a cell's info or
 * schedule button and check the page or schedule screen that opens. schedule reads the same
 * programme file the app downloads, so expectations come from the server's data rather than fixed
 * names. day gives dates relative to today to match the schedule screen's header. channelList is
 * public and static so the player tests reuse it as their way into a channel.
 */
package tw.com.nornenix.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.ApiServer;
import tw.com.nornenix.android.AppHost;
import tw.com.nornenix.android.R;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.dao.entity.ChannelItem;
import tw.com.nornenix.android.dao.entity.ProgramItem;
import tw.com.nornenix.android.db.biz.ProgramDB;
import tw.com.nornenix.android.ui.HomeActivity;
import tw.com.nornenix.android.ui.ProgramListActivity;
import tw.com.nornenix.android.ui.WebViewActivity;

public class LiveFTTest extends AppHost {

    /** Launches as a returning user (terms agreed), opens Home's channel tab and waits for its cells. */
    public static RecyclerView channelList() {
        HomeActivity<?> home = launchHome();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        LiveFT live = (LiveFT) home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LiveFT).findFirst().get();
        RecyclerView list = live.getView().findViewById(R.id.recyclerview);
        // The condition needs exactly four adapter items and at least two laid-out children, so
        // the cells the tests tap by position already exist; a channel list of any other size
        // never satisfies it.
        waitFor("channel cells", () -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 1);
        return list;
    }

    /** The stand-in's schedule rows of a channel, read from the schedule file the app downloads. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> schedule(String channel) throws Exception {
        // Jackson maps the JSON array to a list of maps, one per programme row, keyed by the
        // file's field names.
        List<Map<String, Object>> rows = new ObjectMapper().readValue(server.api.resolve("/content/ProgList/ProgList.txt").toURL(), List.class);
        // Keeps only the channel's rows in file order, so index 0 is its first programme.
        rows.removeIf(r -> !r.get("4gtvid").equals(channel));
        return rows;
    }

    private static String day(int plus) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, plus);
        // For "yyyy/MM/dd", substring(5) drops the four-digit year and its slash, leaving the
        // MM/dd that the tests match against the schedule header.
        return new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(c.getTime());
    }

    @Test
    public void cellsShowTheProgrammeOnAirAndItsInfoPage() throws Exception {
        RecyclerView list = channelList();
        String now = ApiServer.now(0);
        // The on-air row is the first whose start is not after now and whose end is not before it;
        // string comparison orders the times only because both sides use the same fixed-width
        // format.
        Map<String, Object> onAir = schedule("live-001").stream()
                .filter(r -> ((String) r.get("startTime")).compareTo(now) <= 0 && ((String) r.get("endTime")).compareTo(now) >= 0).findFirst().get();
        // Child 0 is the first channel, the one live-001's rows describe.
        View cell = list.getChildAt(0);
        assertTrue(shown(cell).contains(onAir.get("progName") + "|"));

        cell.findViewById(R.id.pro_info).performClick();
        WebViewActivity page = next(WebViewActivity.class);
        WebView web = (WebView) page.findViewById(R.id.webview);
        // The info button must open the programme page for the on-air row's progid, checked by the
        // URL the WebView last loaded.
        assertEquals(server.api.resolve("/content/Program/TVprogram.html?gid=" + onAir.get("progid")).toString(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void scheduleOpensOnTodayAndPagesThroughDates() throws Exception {
        channelList().getChildAt(0).findViewById(R.id.pro_list).performClick();
        ProgramListActivity<?> schedule = next(ProgramListActivity.class);
        TextView current = schedule.findViewById(R.id.current);
        assertTrue(current.getText().toString().startsWith(day(0).substring(5)));
        List<Map<String, Object>> rows = schedule("live-001");
        // The pager fills only after the schedule loads, so the test waits for the first programme
        // before checking for the midnight slot.
        waitFor("today's programmes", () -> shown(schedule.findViewById(R.id.viewpager)).contains(rows.get(0).get("progName") + "|"));
        assertTrue(shown(schedule.findViewById(R.id.viewpager)).contains("00:00|"));

        // next and pre move the header one day each way, so after both it shows today again.
        schedule.findViewById(R.id.next).performClick();
        assertTrue(current.getText().toString().startsWith(day(1).substring(5)));
        schedule.findViewById(R.id.pre).performClick();
        assertTrue(current.getText().toString().startsWith(day(0).substring(5)));
    }

    @Test
    public void aChannelWithNothingOnAirStillOpensItsSchedule() {
        // a local schedule with one programme, at midnight: it is today's, so launch keeps it
        ProgramItem midnight = new ProgramItem();
        // Start and end are both midnight, so the programme has zero length and the channel has
        // nothing on air, yet the schedule still holds today's date.
        midnight.setGtvid("live-001");
        midnight.setProgName("午夜場");
        midnight.setStartTime(day(0) + " 00:00:00");
        midnight.setEndTime(day(0) + " 00:00:00");
        new ProgramDB(RuntimeEnvironment.getApplication()).insertAll(new LinkedList<>(List.of(midnight)));

        channelList().getChildAt(0).findViewById(R.id.pro_list).performClick();
        ProgramListActivity<?> schedule = next(ProgramListActivity.class);
        assertTrue(((TextView) schedule.findViewById(R.id.current)).getText().toString().startsWith(day(0).substring(5)));

        // a schedule screen for a channel the stored schedule has no date of shows no page
        ChannelItem none = new ChannelItem();
        none.setFsAssetID("live-009");
        none.setFsName("新頻道");
        // The activity is built straight from an intent carrying the channel, since live-009 has
        // no cell in the list to tap.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProgramListActivity.class).putExtra(Configs.Bundle_key, none);
        ProgramListActivity<?> empty = Robolectric.buildActivity(ProgramListActivity.class, open).setup().get();
        // With no dated page for this channel, the header stays an empty string.
        assertEquals("", ((TextView) empty.findViewById(R.id.current)).getText().toString());
    }
}
