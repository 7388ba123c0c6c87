/*
 * Shows a vertical list that mixes section titles and votes. getItemViewType maps each String
 * entry to a title row and each VoteItem to a vote row, and onCreateViewHolder builds the matching
 * holder. convert then fills the holder after checking its class. A click on a vote reads the
 * VoteItem from the clicked view's tag and opens the review screen for a past vote or the voting
 * screen for a running one, passing the vote ID and a screen title.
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
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.dao.entity.VoteItem;
import tw.com.nornenix.android.databinding.CellVoteBinding;
import tw.com.nornenix.android.databinding.CellVoteTitleBinding;
import tw.com.nornenix.android.ui.VoteActivity;
import tw.com.nornenix.android.ui.VoteDetailActivity;
import tw.com.nornenix.android.ui.viewholder.VoteTitleViewHolder;
import tw.com.nornenix.android.ui.viewholder.VoteViewHolder;
import tw.com.nornenix.android.utils.LogUtil;

public class VoteRecyclerViewAdapter<T> extends BaseRecyclerAdapter<T> {

    BaseFragment.OnListFragmentInteractionListener mListener;
    BaseFragment baseFragment;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; the two
     * values must stay distinct.
     */
    private static final int Type_Title = 0;
    private static final int Type_Vote = 1;

    public VoteRecyclerViewAdapter(BaseFragment baseFragment, BaseFragment.OnListFragmentInteractionListener listener, RecyclerView mRV, LinkedList<T> realDatas) {
        super(baseFragment.getContext(), mRV, realDatas);
        this.baseFragment = baseFragment;
        this.mListener = listener;
        mRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRV.setAdapter(this);
    }

    @Override
    public int getItemViewType(int pos) {
        // Decides by the entry's class, with anything that is neither String nor VoteItem falling
        // back to the title type; for example the entries ["Running", voteA] give types 0 then 1.
        int type;
        if (realDatas.get(pos) instanceof String) {
            type = Type_Title;
        } else if (realDatas.get(pos) instanceof VoteItem) {
            type = Type_Vote;
        } else {
            type = Type_Title;
        }
        return type;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, T data, int pos, boolean isSelect) {
        // Branches on the holder's class rather than on pos and casts data to match, so a title
        // holder must receive a String and a vote holder a VoteItem.
        if (holder instanceof VoteTitleViewHolder) {
            ((VoteTitleViewHolder) holder).config(baseFragment.getActivity(), (String) data);
        } else if (holder instanceof VoteViewHolder) {
            ((VoteViewHolder) holder).config(this, (VoteItem) data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Remains null only for a viewType other than the two codes, and getItemViewType returns
        // only those two.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case Type_Title:
                viewHolder = new VoteTitleViewHolder(CellVoteTitleBinding.inflate(layoutInflater, parent, false));
                break;
            case Type_Vote:
                viewHolder = new VoteViewHolder(CellVoteBinding.inflate(layoutInflater, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold a VoteItem; any other tag makes this cast throw, and a
        // null tag fails on the next line.
        VoteItem item = (VoteItem) v.getTag();
        LogUtil.Logi("Lin", item.getFnVoteID() + item.getFsTitle());

        // past votes open the review page, running votes open the voting page
        Bundle data = new Bundle();
        // Both branches put the title and the vote ID under the same Configs keys; only the title
        // string resource and the target activity differ.
        if (item.getIsHistory()) {
            data.putString(Configs.Bundle_Title, mContext.getString(R.string.vote_title_review));
            data.putInt(Configs.Bundle_Vote_ID, item.getFnVoteID());
            baseFragment.openActivity(VoteDetailActivity.class, data);
        } else {
            data.putString(Configs.Bundle_Title, mContext.getString(R.string.vote_title_processing));
            data.putInt(Configs.Bundle_Vote_ID, item.getFnVoteID());
            baseFragment.openActivity(VoteActivity.class, data);
        }
    }

}
