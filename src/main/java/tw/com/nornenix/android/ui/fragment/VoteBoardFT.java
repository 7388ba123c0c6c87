/*
 * Shows the message board of one vote and lets the user add to it. It reads the vote from the
 * fragment arguments, loads the messages with MsgListDao, and posts text from the input box with
 * MsgAddDao. LoaderResult handles two result shapes: a LinkedList of MsgItem replaces the shown
 * messages, and a BaseData status reports on a post. After a post succeeds (status 200) the list
 * is requested again, so the new message appears only through that reload. Swipe-to-refresh sends
 * the same list request through DoSyncByRefresh.
 */
package tw.com.nornenix.android.ui.fragment;

import android.os.Bundle;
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

import java.util.LinkedList;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseFragment;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.basic.MemberManager;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.custom.SwipeRefreshLayoutBottom;
import tw.com.nornenix.android.dao.MsgAddDao;
import tw.com.nornenix.android.dao.MsgListDao;
import tw.com.nornenix.android.dao.category.BaseData;
import tw.com.nornenix.android.dao.category.UserProfile;
import tw.com.nornenix.android.dao.category.VoteInfoData;
import tw.com.nornenix.android.dao.entity.MsgItem;
import tw.com.nornenix.android.databinding.FragmentVoteBoardBinding;
import tw.com.nornenix.android.ui.LoginActivity;
import tw.com.nornenix.android.ui.adapter.BoardRecyclerViewAdapter;
import tw.com.nornenix.android.utils.UiUtility;

public class VoteBoardFT<T> extends BaseFragment<T> implements SwipeRefreshLayoutBottom.OnRefreshListener {
    FragmentVoteBoardBinding binding;

    /**
     * Created in configRecyclerView over realData and keeps that list object, so realData is
     * refilled in place rather than replaced.
     */
    private BoardRecyclerViewAdapter recyclerViewAdapter;

    private VoteInfoData mVoteInfoData;
    /**
     * Stays -1 until configRecyclerView reads the vote ID from the arguments; every DAO request
     * sends it as a string.
     */
    private int mVoteId = -1;

    private LinkedList<MsgItem> realData;

    /**
     * Send-button handler. Blank input is ignored. A signed-in user's text is sent with the vote
     * ID and the profile name and image URL. A guest instead gets a dialog whose positive button
     * opens LoginActivity for a result and whose cancel button does nothing.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!TextUtils.isEmpty(binding.etBoard.getText().toString()))
                if (MemberManager.getInstance().isLogin()) {
                    GaTracker.getInstance().onVoteBoardSend();
                    UserProfile profile = MemberManager.getInstance().getUserProfile();
                    // baseDao is the inherited request slot, so this post takes the place of
                    // whatever request was held there.
                    baseDao = new MsgAddDao(getActivity()).setParams(
                            String.valueOf(mVoteId),
                            profile.getName(),
                            profile.getImageUrl(),
                            binding.etBoard.getText().toString()
                    );
                    DoSync(baseDao);
                } else {
                    UiUtility.showDialogTwoButton(getActivity(), getString(R.string.dialog_title_hint), getString(R.string.dialog_content_please_sign_in),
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
    };

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vote_board, container, false);
        binding.swiperefreshlayout.setOnRefreshListener(this);
        binding.ivSend.setOnClickListener(mOnClickListener);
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
    protected void LoaderResult(T data) {
        // Each list result replaces the board entirely: old entries are cleared, the new ones
        // added, and the view scrolls to the last item. With an empty list that position is -1.
        if (data instanceof LinkedList){
            binding.swiperefreshlayout.setRefreshing(false);
            realData.clear();
            realData.addAll((LinkedList<MsgItem>) data);
            recyclerViewAdapter.notifyDataSetChanged();
            binding.recyclerview.scrollToPosition(realData.size() - 1);
        }else if(data instanceof BaseData){
            switch (((BaseData) data).getStatuscode_ok()) {
                case 200:
                    // The message is on the board, so the input is cleared; a plain reload keeps it.
                    binding.etBoard.setText("");
                    baseDao = new MsgListDao(getActivity()).setParams(String.valueOf(mVoteId));
                    DoSync(baseDao);
                    break;
                // 204 gets the vote-expired dialog. Nothing is reloaded, and the input keeps its
                // text.
                case 204:
                    UiUtility.showDialogOneButton(getActivity(), getString(R.string.dialog_title_hint), getString(R.string.dialog_content_vote_expired),
                            getString(R.string.dialog_positive_ok), null, null, null);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void configRecyclerView() {
        // Without arguments nothing is set up: realData and the adapter stay null and no request
        // is made.
        if (getArguments() != null) {
            mVoteInfoData = (VoteInfoData) getArguments().getSerializable(Configs.Bundle_key);
            // Bundle.getInt returns 0 when the key is absent, which overwrites the -1 default.
            mVoteId = getArguments().getInt(Configs.Bundle_Vote_ID);
            binding.setData(mVoteInfoData);
            realData = new LinkedList<>();
            recyclerViewAdapter = new BoardRecyclerViewAdapter(this, binding.recyclerview, realData);
            baseDao = new MsgListDao(getActivity()).setParams(String.valueOf(mVoteId));
            DoSync(baseDao);
            GaTracker.getInstance().view(getActivity(), "vote-board："+mVoteInfoData.getFsTitle());
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is switched on here and switched off when a list result reaches
        // LoaderResult.
        binding.swiperefreshlayout.setRefreshing(true);
        baseDao = new MsgListDao(getActivity()).setParams(String.valueOf(mVoteId));
        DoSyncByRefresh(baseDao);
    }

}
