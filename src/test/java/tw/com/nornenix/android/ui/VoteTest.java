/*
 * Exercises the vote feature under Robolectric: the vote tab list, the intro opened from an app
 * link, voting on single- and multiple-choice votes, the message board, and the results of a past
 * vote. Tests reach a screen through launchHome, link, detail or voteTab, then find fragments with
 * page and rows with row, and work the options with check and selected. Most checks compare the
 * text gathered by shown with literal server data and wait with waitFor, because loads finish
 * after the click that starts them. Shares depend on the server's counts and on the votes cast
 * earlier in the same test.
 */
package tw.com.nornenix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tw.com.nornenix.android.AppHost;
import tw.com.nornenix.android.R;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.SharedPreference;
import tw.com.nornenix.android.dao.MsgAddDao;
import tw.com.nornenix.android.dao.VoteInfoDao;
import tw.com.nornenix.android.dao.category.VoteInfoData;
import tw.com.nornenix.android.ui.dialog.DialogActivity;
import tw.com.nornenix.android.ui.fragment.VoteBoardFT;
import tw.com.nornenix.android.ui.fragment.VoteFT;
import tw.com.nornenix.android.ui.fragment.VoteOptionFT;
import tw.com.nornenix.android.ui.viewholder.VoteOptionViewHolder;

/**
 * A fixed screen size keeps the number of rows laid out the same on every run, and the row helper
 * needs the view holders at the clicked positions to exist.
 */
@Config(qualifiers = "w411dp-h891dp")
public class VoteTest extends AppHost {

    @Test
    public void voteTabListsOngoingThenHistoryAndRefreshes() {
        HomeActivity<?> home = voteTab();
        VoteFT<?> list = page(home, VoteFT.class);
        // The expected text puts the ongoing votes before the history header; the message argument
        // prints the actual text when the check fails.
        assertTrue(shown(list.getView()), shown(list.getView()).contains(
                "進行中|晨光最佳角色票選|查看|你想看的週末特輯|查看|新劇命名票選|查看|歷史回顧|年度金曲票選|查看|"));
        SwipeRefreshLayout swipe = list.getView().findViewById(R.id.swiperefreshlayout);
        swipe.setRefreshing(true); // as the widget does before it calls its listener
        list.onRefresh();
        // Once the reload ends, the refreshing flag is cleared, and that is what this poll
        // watches.
        waitFor("list reloaded", () -> !swipe.isRefreshing());
        // Position 0 is the ongoing header, so position 1 is vote 1, whose id reaches VoteActivity
        // as the Bundle_Vote_ID extra.
        row(list.getView(), 1).performClick();
        assertEquals(1, next(VoteActivity.class).getIntent().getIntExtra(Configs.Bundle_Vote_ID, -1));
    }

    @Test
    public void linkOpensIntroAndGoVoteOpensOptions() {
        VoteActivity intro = link("ftvonline://votes/1");
        waitFor("intro", () -> intro.findViewById(R.id.ll_title).getVisibility() == View.VISIBLE);
        assertEquals(intro.getString(R.string.vote_title_processing), intro.getToolbar().getTitle());
        assertTrue(shown(intro.findViewById(R.id.ll_title)).startsWith("晨光最佳角色票選|選出你心中的晨光最佳角色"));
        // Entering the vote starts the detail screen and finishes the intro.
        viewWithText(intro.findViewById(R.id.ll_title), "進入投票").performClick();
        VoteDetailActivity detail = next(VoteDetailActivity.class);
        assertTrue(intro.isFinishing());
        waitFor("options", () -> shown(options(detail)).contains("王大明|"));
    }

    @Test
    public void guestLogsInThenCastsVoteAndSeesShares() {
        // Home is launched without a login, so checking an option as a guest brings up the sign-in
        // prompt, and pressing it opens LoginActivity.
        launchHome();
        VoteDetailActivity detail = detail(1);
        VoteOptionFT<?> before = page(detail, VoteOptionFT.class);
        check(detail, 0);
        press(detail.getString(R.string.dialog_content_please_sign_in));
        LoginActivity<?> login = next(LoginActivity.class);
        logInAsDemo(login);
        // The login's result is passed to the detail screen by hand through receiveResult. The
        // detail then builds a new option page, so the wait looks for a fragment other than
        // before.
        shadowOf(detail).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
        waitFor("vote reloaded", () -> page(detail, VoteOptionFT.class) != before && options(detail) != null);

        check(detail, 0);
        // Checking again now casts the vote. The shares appear with this vote counted, and a
        // dialog activity thanks the user.
        waitFor("shares", () -> shown(options(detail)).contains("王大明|得票率 / 54.17%|"));
        assertTrue(shown(options(detail)).contains("李小華|得票率 / 33.33%|"));
        assertTrue(shown(next(DialogActivity.class).getWindow().getDecorView()).contains("感謝投票"));
    }

    @Test
    public void singleChoiceMovesTheVoteMultipleChoiceRevokesButKeepsOne() {
        // This test starts logged in, so each check sends a vote at once.
        login();
        VoteDetailActivity single = detail(1);
        check(single, 0);
        waitFor("first vote", () -> selected(single, 0));
        // On single-choice vote 1, checking a second option moves the vote: option 0 clears and
        // the shares change to 50.00% and 37.50%.
        check(single, 1);
        waitFor("vote moved", () -> selected(single, 1) && !selected(single, 0));
        assertTrue(shown(options(single)), shown(options(single)).contains("王大明|得票率 / 50.00%|"));
        assertTrue(shown(options(single)).contains("李小華|得票率 / 37.50%|"));

        VoteDetailActivity multiple = detail(2);
        check(multiple, 0);
        waitFor("first choice", () -> selected(multiple, 0));
        check(multiple, 1);
        waitFor("second choice", () -> selected(multiple, 1) && selected(multiple, 0));
        // On multiple-choice vote 2, unchecking option 0 revokes it. Unchecking option 1, the only
        // choice left, sends no request, which the hidden progress bar shows.
        check(multiple, 0);
        waitFor("revoked", () -> !selected(multiple, 0));
        check(multiple, 1);
        assertEquals("the last choice is kept: no request", View.GONE,
                page(multiple, VoteOptionFT.class).getView().findViewById(R.id.progressBar).getVisibility());
        assertFalse("the counts stay hidden", shown(options(multiple)).contains("得票率"));
        // Reading vote 2 straight from VoteInfoDao confirms what the server kept: option 1
        // selected, option 0 not.
        VoteInfoData stored = (VoteInfoData) new VoteInfoDao<>(multiple).setParams("2").execute();
        assertFalse(stored.getLstQues().get(0).getLstOptions().get(0).getIsSelected());
        assertTrue(stored.getLstQues().get(0).getLstOptions().get(1).getIsSelected());
    }

    @Test
    public void expiredVoteClosesIntroAndUnopenedVoteWaits() {
        // Vote 99 is expired: the intro shows a prompt, and pressing it finishes the intro.
        VoteActivity expired = link("ftvonline://votes/99");
        press(expired.getString(R.string.dialog_content_vote_expired));
        assertTrue(expired.isFinishing());

        // Vote 4 has not opened yet: the intro shows the preparation title, and entering the vote
        // starts nothing.
        VoteActivity unopened = link("ftvonline://votes/4");
        waitFor("intro", () -> unopened.findViewById(R.id.ll_title).getVisibility() == View.VISIBLE);
        assertEquals(unopened.getString(R.string.vote_title_preparation), unopened.getToolbar().getTitle());
        viewWithText(unopened.findViewById(R.id.ll_title), "進入投票").performClick();
        assertNull(started());
    }

    @Test
    public void boardPostAppearsAndPullFromBottomReloads() {
        login();
        VoteDetailActivity detail = detail(1);
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Pager page 1 is the board; the wait needs both the board fragment's view and a message
        // already on the server.
        waitFor("board", () -> page(detail, VoteBoardFT.class) != null && shown(board(detail)).contains("支持李小華！"));
        ((EditText) board(detail).findViewById(R.id.et_board)).setText("王大明加油");
        // The text in et_board is posted, and the message then shows under the logged-in user's
        // name.
        board(detail).findViewById(R.id.iv_send).performClick();
        waitFor("my message", () -> shown(board(detail)).contains("小明|王大明加油|"));

        // A post made directly through MsgAddDao is not shown until the board reloads; dragging up
        // by about 400 pixels from near the bottom of the layout is the pull that reloads it.
        new MsgAddDao(detail).setParams("1", "阿美", "", "我也投了").execute();
        View swipe = board(detail).findViewById(R.id.swiperefreshlayout);
        drag(swipe, swipe.getWidth() / 2f, swipe.getHeight() - 5, swipe.getWidth() / 2f, swipe.getHeight() - 400);
        waitFor("board reloaded", () -> shown(board(detail)).contains("阿美|我也投了|"));
    }

    @Test
    public void pastVoteShowsItsResults() {
        HomeActivity<?> home = voteTab();
        // The list reads header, three ongoing votes, history header, so position 5 is the first
        // past vote, which opens with the review title.
        row(page(home, VoteFT.class).getView(), 5).performClick();
        VoteDetailActivity review = next(VoteDetailActivity.class);
        assertEquals(review.getString(R.string.vote_title_review), review.getToolbar().getTitle());
        waitFor("results", () -> shown(options(review)).contains("晨曦之歌|得票率 / 55.05%|"));
        assertTrue(shown(options(review)).contains("海風|得票率 / 44.95%|"));
    }

    /**
     * Logs the demo user in through a separately built LoginActivity after Home has launched, so
     * detail screens opened later belong to that user.
     */
    private static void login() {
        launchHome();
        logInAsDemo(Robolectric.buildActivity(LoginActivity.class).setup().get());
    }

    /**
     * Tab index 4 is the vote tab; the wait for the last entry means callers get a fully loaded
     * list.
     */
    private static HomeActivity<?> voteTab() {
        HomeActivity<?> home = launchHome();
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(4);
        waitFor("vote list", () -> page(home, VoteFT.class) != null && shown(page(home, VoteFT.class).getView()).contains("年度金曲票選"));
        return home;
    }

    private static VoteActivity link(String link) {
        // With the agreement stored, the launch skips the privacy screen and goes straight to the
        // link's VoteActivity.
        SharedPreference.setAgreement(true);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LogoActivity.class).putExtra("link", link);
        Robolectric.buildActivity(LogoActivity.class, start).setup();
        return next(VoteActivity.class);
    }

    private static VoteDetailActivity detail(int voteId) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VoteDetailActivity.class).putExtra(Configs.Bundle_Vote_ID, voteId);
        VoteDetailActivity detail = Robolectric.buildActivity(VoteDetailActivity.class, start).setup().get();
        // A "|" in the shown text means at least one option has been drawn.
        waitFor("options", () -> options(detail) != null && shown(options(detail)).contains("|"));
        return detail;
    }

    /**
     * Returns the first fragment of the type whose view exists, skipping fragments that are not
     * displayed; it returns null until one is ready, which the waits rely on.
     */
    private static <F extends Fragment> F page(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    private static RecyclerView options(VoteDetailActivity detail) {
        VoteOptionFT<?> page = page(detail, VoteOptionFT.class);
        // Null while the option page is not ready, so a wait can poll it safely.
        return page == null ? null : page.getView().findViewById(R.id.recyclerview);
    }

    private static View board(VoteDetailActivity detail) {
        return page(detail, VoteBoardFT.class).getView();
    }

    private static View row(View list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and this
        // line then throws a NullPointerException.
        return ((RecyclerView) list.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void check(VoteDetailActivity detail, int option) {
        // Clicks the row's check icon, not the row itself, because that icon triggers the vote.
        row(options(detail), option).findViewById(R.id.iv_option_check).performClick();
    }

    private static boolean selected(VoteDetailActivity detail, int option) {
        // Reads the selection from the item bound to the view holder rather than from the view, so
        // it follows the data after each request.
        return ((VoteOptionViewHolder) options(detail).findViewHolderForAdapterPosition(option)).getOptionItem().getIsSelected();
    }
}
