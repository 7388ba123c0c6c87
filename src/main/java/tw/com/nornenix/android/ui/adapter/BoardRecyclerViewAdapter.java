/*
 * Shows MsgItem rows in a vertical RecyclerView whose layout stacks from the end, so a short list
 * sits against the bottom edge. Each row is a BoardViewHolder inflated from the vote-board cell
 * binding and filled through its config call. The constructor sets the layout manager, the divider
 * and the adapter itself, so callers only need to construct it.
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
import tw.com.nornenix.android.dao.entity.MsgItem;
import tw.com.nornenix.android.databinding.CellVoteBoardBinding;
import tw.com.nornenix.android.ui.viewholder.BoardViewHolder;

public class BoardRecyclerViewAdapter<T> extends BaseRecyclerAdapter<T>{
    BaseFragment baseFragment;

    public BoardRecyclerViewAdapter(BaseFragment baseFragment, RecyclerView recyclerView, LinkedList<T> datas) {
        super(baseFragment.getContext(),recyclerView,datas);
        this.baseFragment=baseFragment;
        LinearLayoutManager manager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        // With stackFromEnd the items are aligned to the bottom of the view, and the last item is
        // the one kept in sight.
        manager.setStackFromEnd(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(baseFragment.getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(this);
    }

    @Override
    public void convert(RecyclerView.ViewHolder viewHolder, T t, int position,boolean ifFirstLoad) {
        BoardViewHolder holder=(BoardViewHolder)viewHolder;
        // The cast requires every element of datas to be a MsgItem, whatever T is declared as.
        MsgItem item=(MsgItem)t;
        holder.config(this.baseFragment,item);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=  LayoutInflater.from(parent.getContext());
        return new BoardViewHolder(CellVoteBoardBinding.inflate(inflater,parent,false));
    }
}
