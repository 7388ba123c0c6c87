/*
 * Shows a channel's program items in a plain vertical list with alternating row backgrounds. Each
 * row is a ProgramListViewHolder filled from a ProgramItem. There is no item decoration and no
 * click handling.
 */
package tw.com.nornenix.android.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseFragment;
import tw.com.nornenix.android.basic.BaseRecyclerAdapter;
import tw.com.nornenix.android.dao.entity.ProgramItem;
import tw.com.nornenix.android.databinding.CellListProgramBinding;
import tw.com.nornenix.android.ui.viewholder.ProgramListViewHolder;

public class ProgramListRecyclerViewAdapter<T> extends BaseRecyclerAdapter<T> {

    BaseFragment baseFragment;
    public ProgramListRecyclerViewAdapter(BaseFragment baseFragment, RecyclerView recyclerView, LinkedList<T> data) {
        super(baseFragment.getContext(), recyclerView, data);
        this.baseFragment=baseFragment;
        recyclerView.setLayoutManager(new LinearLayoutManager(baseFragment.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this);
    }

    @Override
    public void convert(RecyclerView.ViewHolder viewHolder, T t, int position,boolean ifFirstLoad) {
        // Holders are recycled, so both branches must set a colour, or a reused row would keep its
        // old tint; positions 0 and 2 get white, and 1 and 3 get the tinted colour.
        if(position%2==1)
            viewHolder.itemView.setBackgroundColor(baseFragment.getResources().getColor(R.color.color_000000_05));
        else
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        // The cast of t assumes every element is a ProgramItem.
        if(viewHolder instanceof ProgramListViewHolder){
            ProgramListViewHolder holder=(ProgramListViewHolder)viewHolder;
            ProgramItem item=(ProgramItem) t;
            holder.config(item);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgramListViewHolder(CellListProgramBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

}
