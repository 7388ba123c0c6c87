/*
 * Shows a vertical list of vote options with dividers between rows. The constructor wires this
 * adapter into the given RecyclerView. onCreateViewHolder builds a VoteOptionViewHolder per row
 * from the cell_vote_option binding, and convert hands each row's data to that holder as an
 * OptionItem, together with this adapter and the owning fragment. Clicks that reach the adapter go
 * on to the listener given at construction.
 */
package tw.com.nornenix.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import tw.com.nornenix.android.basic.BaseFragment;
import tw.com.nornenix.android.basic.BaseRecyclerAdapter;
import tw.com.nornenix.android.basic.DividerItemDecoration;
import tw.com.nornenix.android.dao.entity.OptionItem;
import tw.com.nornenix.android.databinding.CellVoteOptionBinding;
import tw.com.nornenix.android.ui.viewholder.VoteOptionViewHolder;

public class VoteOptionRecyclerViewAdapter<T> extends BaseRecyclerAdapter<T> {

    View.OnClickListener mListener;
    BaseFragment baseFragment;

    /**
     * Sets the layout manager, divider and adapter on mRV itself, so the caller only has to
     * construct this object; every entry in realDatas must be an OptionItem, or the cast in
     * convert throws a ClassCastException.
     */
    public VoteOptionRecyclerViewAdapter(BaseFragment baseFragment, View.OnClickListener mListener, RecyclerView mRV, LinkedList<T> realDatas) {
        super(baseFragment.getContext(), mRV, realDatas);
        this.baseFragment = baseFragment;
        this.mListener = mListener;
        mRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRV.addItemDecoration(new DividerItemDecoration(baseFragment.getContext(), LinearLayoutManager.VERTICAL));
        mRV.setAdapter(this);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, T data, int pos, boolean isSelect) {
        ((VoteOptionViewHolder) holder).config(this, (OptionItem) data, baseFragment);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new VoteOptionViewHolder(CellVoteOptionBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onClick(View v) {
        // The click is forwarded unchanged, so a listener must be supplied at construction.
        mListener.onClick(v);
    }

}
