/*
 * Shows the channel list. configRecyclerView creates the list, hands it to LiveRecyclerViewAdapter
 * and starts a ChannelDao sync. LoaderResult appends the received channels to that same list,
 * attaches each channel's current program from the local ProgramDB and then notifies the adapter.
 * Each onStart logs and records a channel_list page view.
 */
package tw.com.nornenix.android.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.Collection;
import java.util.LinkedList;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseFragment;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.dao.ChannelDao;
import tw.com.nornenix.android.dao.entity.ChannelItem;
import tw.com.nornenix.android.databinding.FragmentLiveBinding;
import tw.com.nornenix.android.db.biz.ProgramDB;
import tw.com.nornenix.android.ui.adapter.LiveRecyclerViewAdapter;
import tw.com.nornenix.android.utils.LogUtil;

public class LiveFT<T> extends BaseFragment<T> {
    FragmentLiveBinding binding;
    LiveRecyclerViewAdapter recyclerViewAdapter;
    /**
     * The same list object is held by the adapter; the fragment changes it in place and notifies
     * the adapter instead of passing a new list.
     */
    LinkedList<ChannelItem> items;


    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false);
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
        // Any LinkedList result is taken as channel items, with no check on the element type.
        if (data instanceof LinkedList) {
            items.addAll((Collection<ChannelItem>) data);

            //更新目前節目資訊
            ProgramDB programDB = new ProgramDB(getContext());
            // Each channel gets its own database lookup by asset ID, and the database is closed
            // only after the adapter has been notified.
            for (ChannelItem channelItem : items) {
                channelItem.setCurrentItem(programDB.queryCurrentInfo(channelItem.getFsAssetID()));
            }

            recyclerViewAdapter.notifyDataSetChanged();
            programDB.dbClose();
        }
    }

    @Override
    protected void configRecyclerView() {
        items = new LinkedList<>();
        recyclerViewAdapter = new LiveRecyclerViewAdapter(LiveFT.this, mListener, binding.recyclerview, items);
        baseDao = new ChannelDao(getContext());
        DoSync(baseDao);
    }

    @Override
    public void onStart() {
        LogUtil.Logv("etangel", "live");
        super.onStart();

        //channel_list, 頻道列表進入
        GaTracker.getInstance().view(getActivity(), "channel_list"); //Ga
    }
}
