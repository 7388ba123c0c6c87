/*
 * Lets a signed-in user vote on the first question of a vote passed in the arguments, and shows
 * each option's share of the votes. A tap goes through clickOption, which chooses an option to
 * poll and/or an option to revoke and sends both with VoteSendDao; canCallApi blocks further taps
 * while that request is pending. A returned option list is merged into realData by update and
 * restyled by setData, and a closing ad or message may follow. A BaseData status unblocks taps
 * and, on 204, reports an expired vote. After a revoke or a single-choice switch, the result is
 * shown only after a three-second delay.
 */
package tw.com.nornenix.android.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.LinkedList;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseFragment;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.basic.MemberManager;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.dao.VoteSendDao;
import tw.com.nornenix.android.dao.category.BaseData;
import tw.com.nornenix.android.dao.category.VoteInfoData;
import tw.com.nornenix.android.dao.entity.BannerItem;
import tw.com.nornenix.android.dao.entity.OptionItem;
import tw.com.nornenix.android.databinding.FragmentVoteOptionBinding;
import tw.com.nornenix.android.ui.LoginActivity;
import tw.com.nornenix.android.ui.adapter.VoteOptionRecyclerViewAdapter;
import tw.com.nornenix.android.ui.dialog.DialogActivity;
import tw.com.nornenix.android.utils.DisplayAd;
import tw.com.nornenix.android.utils.LogUtil;
import tw.com.nornenix.android.utils.UiUtility;
import tw.com.nornenix.android.utils.Utility;

public class VoteOptionFT<T> extends BaseFragment<T> {
    FragmentVoteOptionBinding binding;
    private VoteOptionRecyclerViewAdapter recyclerViewAdapter;

    private VoteInfoData mVoteInfoData;
    private int mVoteId = -1;
    /**
     * Number of selected options found by the last setData call; clickOption uses it to tell a
     * first choice from a change.
     */
    private int selectedCount = 0;  //有無選取狀態
    private boolean canCallApi = true;
    private LinkedList<OptionItem> realData;
    /**
     * Option IDs for the next request, where -1 means none. update also uses them to flip the
     * local selection once the result arrives.
     */
    private int pollOption = -1; //選取選項
    private int revokeOption = -1;  //取消選項
    /**
     * Sent with each request. It becomes false once a tapped option has a vote count of -1 and
     * stays false for the rest of the fragment's life.
     */
    private boolean needGetVoteCount = true;
    /**
     * True after a poll and false after a plain revoke, so updateResult shows the closing ad or
     * message only after a poll.
     */
    private boolean showEndMessage= false;
    /**
     * Set after a revoke or a single-choice switch; the next list result then waits 3000 ms with
     * the progress bar showing.
     */
    private boolean needDelay = false;
    private DisplayAd mDisplayAd;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
                // The adapter has to tag each option view with its OptionItem; a guest gets the
                // sign-in dialog instead of a vote.
                final OptionItem item = (OptionItem) view.getTag();
                //如果投票還沒結束才可以執行
                if (mVoteInfoData.getIsOpen()) {
                        if (MemberManager.getInstance().isLogin()) {
                            LogUtil.Logi("option_dev", item.getFsText());
                            //有人投票中
                            if (item.getVoteCount() == -1)
                                needGetVoteCount = false;

                            clickOption(item);
                        } else {
                            UiUtility.showDialogTwoButton(getContext(), getString(R.string.dialog_title_hint), getString(R.string.dialog_content_please_sign_in),
                                    getString(R.string.dialog_positive_login), new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString(Configs.Bundle_Title, getString(R.string.login));
                                            openActivityForResult(LoginActivity.class, bundle);
                                        }
                                    },
                                    getString(R.string.dialog_positive_cancel), new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        }
                                    }, null, null);
                        }
                }
        }
    };

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vote_option, container, false);
    }

    @Override
    protected ViewDataBinding getViewDataBinding() {
        return binding;
    }

    @Override
    protected ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    protected void configRecyclerView() {
        if (getArguments() != null) {
            mVoteInfoData = (VoteInfoData) getArguments().getSerializable(Configs.Bundle_key);
            mVoteId = getArguments().getInt(Configs.Bundle_Vote_ID);
            // Only the first question is used. If there are no questions, neither realData nor the
            // adapter is created.
            if(mVoteInfoData.getLstQues().size() > 0) {
                realData = setData(mVoteInfoData.getLstQues().get(0).getLstOptions());
                recyclerViewAdapter = new VoteOptionRecyclerViewAdapter(this, mOnClickListener, binding.recyclerview, realData);
            }
            GaTracker.getInstance().view(getActivity(), "vote-options："+mVoteInfoData.getFsTitle());

            // The ad is prepared here so that it can already be loaded by the time updateResult
            // wants to show it.
            mDisplayAd = new DisplayAd(getActivity());
            mDisplayAd.prepare(getString(R.string.ad_dfp_id));
        }
    }

    @Override
    protected void LoaderResult(final T data) {
        if(data instanceof LinkedList) {
            if(needDelay){
                progressBar.setVisibility(View.VISIBLE);
                // The delayed update first checks that the fragment still has an activity, so
                // nothing is applied if it was detached during the wait.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        if(getActivity() != null) {
                            updateResult(data);
                        }
                    }
                }, 3000);
                needDelay = false;
            }else{
                updateResult(data);
            }
        }else if(data instanceof BaseData) {
                // No option list follows a status result, so the options take taps again.
                canCallApi = true;
                switch (((BaseData) data).getStatuscode_ok()) {
                    // 204 reports an expired vote: the event is tracked and a one-button dialog is
                    // shown.
                    case 204:
                        GaTracker.getInstance().onVoteExpired();
                        UiUtility.showDialogOneButton(getActivity(), getString(R.string.dialog_title_hint), getString(R.string.dialog_content_vote_expired),
                                getString(R.string.dialog_positive_ok), null, null, null);
                        break;
                    default:
                        break;
                }
            }
    }

    /**
     * The order matters. update writes the new counts and selection into realData, setData then
     * recounts selectedCount and rebuilds the percentages, and only after that are taps
     * re-enabled.
     */
    private void updateResult(T voteResult){
        LinkedList<OptionItem> data = new LinkedList<>();
        data.addAll((LinkedList<OptionItem>) voteResult);
        LinkedList<OptionItem> updateData = update(data);
        realData = setData(updateData);
        recyclerViewAdapter.notifyDataSetChanged();
        canCallApi = true;
        // The closing step runs only after a poll and only when fnRMsg is not -1. A value of 0
        // shows the DFP ad if it is allowed and loaded, then prepares the next one. Any other
        // value opens DialogActivity with the close message, provided its title is not empty.
        if(mVoteInfoData.getFnRMsg() != -1 && showEndMessage){
            if(mVoteInfoData.getFnRMsg() == 0){
                if(Utility.isShowDFP()){
                    if (mDisplayAd.isLoaded()) {
                        mDisplayAd.show(getActivity());
                        GaTracker.getInstance().onShowDFPVote();
                    }
                    mDisplayAd.prepare(getString(R.string.ad_dfp_id));
                }
            }else {
                BannerItem dialog = mVoteInfoData.getCloseMsg();
                if(!TextUtils.isEmpty(dialog.getFsTitle())){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Configs.Bundle_key, dialog);
                    openActivity(DialogActivity.class, bundle);
                }
            }
        }
    }

    /**
     * Builds the request from the tapped option. A selected option is revoked only in a
     * multiple-choice vote with more than one selection. An unselected option is polled, and in a
     * single-choice vote the currently selected option is revoked in the same request.
     */
    private void clickOption(OptionItem item){
        if (mVoteInfoData.getIsOpen() && canCallApi) {
            if (item.getIsSelected()) {
                if (mVoteInfoData.getIsMultiple()) {
                    if (selectedCount > 1) { // 最少要留下一個選項
                        pollOption = -1;
                        revokeOption = item.getFnOptionID();
                        showEndMessage = false;
                        canCallApi = false;
                        baseDao = new VoteSendDao(getContext()).setParams(String.valueOf(mVoteId), String.valueOf(mVoteInfoData.getLstQues().get(0).getFnQueID()),
                                String.valueOf(pollOption), String.valueOf(revokeOption), String.valueOf(needGetVoteCount));
                        DoSync(baseDao);
                        needDelay = true;
                        GaTracker.getInstance().onRevokeOption();
                    }
                }
            } else {
                revokeOption = -1;
                showEndMessage = true;
                canCallApi = false;
                pollOption = item.getFnOptionID();
                GaTracker.getInstance().onPollOption();
                if (selectedCount > 0) { //已選取選項
                    if (!mVoteInfoData.getIsMultiple()) { // 單選
                        // Example: with option 7 selected and option 9 tapped, the request carries
                        // poll 9 and revoke 7. If several options were selected, the last one in
                        // the list is revoked.
                        for(OptionItem it : realData){
                            if(it.getIsSelected())
                                revokeOption = it.getFnOptionID();
                        }
                        baseDao = new VoteSendDao(getContext()).setParams(String.valueOf(mVoteId), String.valueOf(mVoteInfoData.getLstQues().get(0).getFnQueID()),
                                String.valueOf(pollOption), String.valueOf(revokeOption), String.valueOf(needGetVoteCount));
                        DoSync(baseDao);
                        needDelay = true;
                        GaTracker.getInstance().onRevokeOption();
                    } else {
                        // Multiple choice adds the new option without revoking anything, so no
                        // delay is set.
                        baseDao = new VoteSendDao(getContext()).setParams(String.valueOf(mVoteId), String.valueOf(mVoteInfoData.getLstQues().get(0).getFnQueID()),
                                String.valueOf(pollOption), String.valueOf(revokeOption), String.valueOf(needGetVoteCount));
                        DoSync(baseDao);
                    }
                } else {
                    baseDao = new VoteSendDao(getContext()).setParams(String.valueOf(mVoteId), String.valueOf(mVoteInfoData.getLstQues().get(0).getFnQueID()),
                            String.valueOf(pollOption), String.valueOf(revokeOption), String.valueOf(needGetVoteCount));
                    DoSync(baseDao);
                }
            }
        }
    }

    /**
     * Counts the selections. When the user has voted or the vote is history, it also writes each
     * option's share of the summed vote counts.
     */
    private LinkedList<OptionItem> setData(LinkedList<OptionItem> data) {
        selectedCount = 0;
        boolean isVoteCount = false;
        for (OptionItem item : data) {
            if (item.getIsSelected()) //已選取
                selectedCount++;
            //有人投票中
            if (item.getVoteCount() != -1) {
                // On a vote that is not history, any count other than -1 makes the last option
                // show the vote hint.
                if(!mVoteInfoData.getIsHistory())
                    isVoteCount = true;
            }
        }
        //有選取已投票 或歷史回顧
        if (selectedCount > 0 || mVoteInfoData.getIsHistory()) {
            double count = 0;
            for (OptionItem item : data)
                count += item.getVoteCount();

            // A total of 0 skips the division and leaves the texts and percentages unchanged.
            if (count > 0) {
                for (OptionItem item : data) {
                    // Example: counts 2 and 1 give a total of 3. The first share, 0.6667, shows as
                    // "得票率 / 66.67%" and its percent truncates to 66; the second shows 33.33% and
                    // 33.
                    double result = item.getVoteCount() * 1.0 / count * 1.0;
                    BigDecimal bd = new BigDecimal(result);
                    item.setStrVoteCount("得票率 / " + new DecimalFormat("#0.00%").format(result));
                    item.setVotePercent((int) (result * 100.0));
                }
            }
        }
        if (isVoteCount)
            data.getLast().setShowVoteHint(true);
        return data;
    }

    /**
     * Matches the response to realData by index, so the response must list the options in the same
     * order and have at least as many. It returns realData itself, which keeps the adapter's list
     * object.
     */
    private LinkedList<OptionItem> update(LinkedList<OptionItem> response){
        for(int i = 0; i < realData.size(); i++){
            OptionItem item = realData.get(i);
            if(item.getFnOptionID() == pollOption)
                item.setIsSelected(true);
            if(item.getFnOptionID() == revokeOption)
                item.setIsSelected(false);
            item.setVoteCount(response.get(i).getVoteCount());
        }
        return realData;
    }
}
