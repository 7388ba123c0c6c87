/*
 * Lists every vote in two groups, ongoing first and history after, each under a text header.
 * configRecyclerView sends the first VoteListDao request. LoaderResult splits the returned
 * VoteItem list by getIsHistory into realData, a mixed list of header strings and items that the
 * adapter reads. Pull-to-refresh repeats the request, but only after a first list has arrived.
 */
package tw.com.nornenix.android.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.LinkedList;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseFragment;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.dao.VoteListDao;
import tw.com.nornenix.android.dao.entity.VoteItem;
import tw.com.nornenix.android.databinding.FragmentVoteBinding;
import tw.com.nornenix.android.ui.adapter.VoteRecyclerViewAdapter;
import tw.com.nornenix.android.utils.LogUtil;

public class VoteFT<T> extends BaseFragment<T> implements SwipeRefreshLayout.OnRefreshListener {
    FragmentVoteBinding binding;
    LinkedList<VoteItem> mVoteItems;
    VoteRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Holds both String headers and VoteItem objects cast to T, so the adapter has to handle both
     * kinds. It is refilled in place because the adapter keeps this list object.
     */
    LinkedList<T> realData;
    /**
     * Blocks onRefresh until the first list result arrives; configRecyclerView resets it to true
     * each time it runs.
     */
    boolean isFirstLoad = true;

    public VoteFT() {
    }

    @Override
    protected ProgressBar getProgressBar() {
        LogUtil.Logv("vote_dev","getbar");
        return binding.progressBar;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        LogUtil.Logv("vote_dev","vote initview");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vote, container, false);
        binding.swiperefreshlayout.setOnRefreshListener(this);
    }

    @Override
    protected ViewDataBinding getViewDataBinding() {
        return binding;
    }

    @Override
    protected void configRecyclerView() {
        LogUtil.Logv("vote_dev","vote configRecyclerView");
        isFirstLoad = true;
        realData = new LinkedList<>();
        recyclerViewAdapter = new VoteRecyclerViewAdapter(this, mListener, binding.recyclerview, realData);
        baseDao = new VoteListDao(getContext());
        DoSync(baseDao);
    }

    @Override
    public void onStart() {
        LogUtil.Logv("vote_dev","vote onStart");
        super.onStart();
        GaTracker.getInstance().view(getActivity(), "vote-list");
    }

    @Override
    protected void LoaderResult(T data) {
        LogUtil.Logv("vote_dev","loadresult");
        // Example: items [history A, ongoing B, history C] give counts 2 and 1 and the list
        // ["進行中", B, "歷史回顧", A, C]. The incoming order is kept inside each group.
        if (data instanceof LinkedList) {
            isFirstLoad = false;
            LogUtil.Logv("vote_dev","instance of linklist");
            mVoteItems = new LinkedList<>();
            // This is the only place the refresh spinner is switched off, and it happens only on a
            // list result.
            binding.swiperefreshlayout.setRefreshing(false);
            realData.clear();
            mVoteItems.addAll((LinkedList<VoteItem>) data);
            int isOnGoingCount = 0;
            int isHistoryCount = 0;
            for (int i = 0; i < mVoteItems.size(); i++) {
                if (mVoteItems.get(i).getIsHistory())
                    isHistoryCount++;
                else
                    isOnGoingCount++;
            }

            // A header is added only when its group has at least one item, so an empty group gets
            // no label.
            if(isOnGoingCount>0) {
                realData.add((T) "進行中");
                for (int i=0; i<mVoteItems.size(); i++) {
                    if (!mVoteItems.get(i).getIsHistory())
                        realData.add((T) mVoteItems.get(i));
                }
            }

            if(isHistoryCount>0) {
                realData.add((T) "歷史回顧");
                for(int i=0; i<mVoteItems.size(); i++){
                    if(mVoteItems.get(i).getIsHistory())
                        realData.add((T) mVoteItems.get(i));
                }
            }

            recyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh that comes before the first list arrives is dropped without sending a request.
        if (!isFirstLoad) {
            LogUtil.Logv("vote_dev","vote onRefresh");
            baseDao = new VoteListDao(getContext());
            DoSync(baseDao);
        }
    }
}
