/*
 * Lists live channels in a vertical list with dividers, where each row is a LiveViewHolder
 * configured with this adapter. onClick sorts taps by the tag on the tapped view. A ChannelItem
 * tag opens the fragment's player dialog for that channel. A LiveViewHolder tag marks one of the
 * row's buttons, and the view id chooses between the program schedule list and the program info
 * page. Both buttons show a not-found dialog instead when the data is missing, and otherwise
 * navigate through the listener after setting the shared transition name on the tapped view.
 */
package tw.com.nornenix.android.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseFragment;
import tw.com.nornenix.android.basic.BaseRecyclerAdapter;
import tw.com.nornenix.android.basic.DividerItemDecoration;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.Constants;
import tw.com.nornenix.android.dao.entity.ChannelItem;
import tw.com.nornenix.android.databinding.CellLiveBinding;
import tw.com.nornenix.android.db.biz.ProgramDB;
import tw.com.nornenix.android.ui.ProgramListActivity;
import tw.com.nornenix.android.ui.WebViewActivity;
import tw.com.nornenix.android.ui.viewholder.LiveViewHolder;
import tw.com.nornenix.android.utils.UiUtility;

public class LiveRecyclerViewAdapter<T> extends BaseRecyclerAdapter<T> {

    BaseFragment baseFragment;
    BaseFragment.OnListFragmentInteractionListener mListener;
    Bundle bundle;

    public LiveRecyclerViewAdapter(BaseFragment baseFragment,BaseFragment.OnListFragmentInteractionListener mListener, RecyclerView recyclerView, LinkedList<T> data) {
        super(baseFragment.getContext(), recyclerView, data);
        this.baseFragment=baseFragment;
        this.mListener=mListener;
        recyclerView.setLayoutManager(new LinearLayoutManager(baseFragment.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(baseFragment.getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(this);
    }

    @Override
    public void convert(RecyclerView.ViewHolder viewHolder, T t, int position,boolean ifFirstLoad ) {
        if(viewHolder instanceof LiveViewHolder){
            LiveViewHolder holder=(LiveViewHolder)viewHolder;
            ChannelItem item=(ChannelItem) t;
            holder.config(this,item);
        }
    }

    @Override
    public void onClick(View v) {
        Object tag=v.getTag();
        if(tag instanceof ChannelItem) {
            GaTracker.getInstance().onClickChannel(((ChannelItem)tag).getFsName());
            // A fresh Bundle is built on each tap and carries the channel as a Serializable under
            // Configs.Bundle_key.
            bundle=new Bundle();
            bundle.putSerializable(Configs.Bundle_key,(ChannelItem)tag);
            baseFragment.showDefaultPlayerDialog(bundle);
        }else if(tag instanceof LiveViewHolder) {

            // The row's buttons are told apart by view id; any other id does nothing.
            switch (v.getId()) {
                case R.id.pro_list:
                    // A new ProgramDB is created on each tap to run the schedule query below.
                    ProgramDB db=new ProgramDB(this.mContext);
                    LiveViewHolder holder = ((LiveViewHolder) tag);
                    // The schedule is looked up by the channel's asset id. An empty result
                    // shows a not-found dialog instead of opening the list.
                    if (db.getDateItem(holder.getChannelItem().getFsAssetID()).size() == 0) {
                        UiUtility.showDialogOneButton(this.mContext, mContext.getString(R.string.dialog_title_prog_not_found),
                                mContext.getString(R.string.dialog_content_prog_not_found), "", null, null, null);
                    } else {
                        v.setTransitionName(Constants.SharedElement.title);
                        // The holder's getProgramInfo(v) result fills the view slot of the
                        // listener call, and the channel is passed as the payload.
                        mListener.onListFragmentInteraction(ProgramListActivity.class, holder.getProgramInfo(v),
                                holder.getChannelItem());
                    }
                    break;
                case R.id.pro_info:
                    // The tap is logged with the current program's name before the id check, so it
                    // is logged even when the not-found dialog follows.
                    GaTracker.getInstance().onClickProgramInfo(((LiveViewHolder) tag).getChannelItem().getCurrentItem().getProgName());
                    // An empty program id on the current program means there is no info page to
                    // open, so the same not-found dialog is shown.
                    if (((LiveViewHolder) tag).getChannelItem().getCurrentItem().getProgid().isEmpty()) {
                        UiUtility.showDialogOneButton(this.mContext, mContext.getString(R.string.dialog_title_prog_not_found),
                                mContext.getString(R.string.dialog_content_prog_not_found), "", null, null, null);
                    } else {
                        v.setTransitionName(Constants.SharedElement.title);
                        mListener.onListFragmentInteraction(WebViewActivity.class, ((LiveViewHolder) tag).getProgramInfo(v),
                                ((LiveViewHolder) tag).getChannelItem());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single row type, so viewType is ignored.
        return new LiveViewHolder(CellLiveBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

}
