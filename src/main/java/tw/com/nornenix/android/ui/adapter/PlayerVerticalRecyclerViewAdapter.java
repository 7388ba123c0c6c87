/*
 * Displays chat messages in a reversed vertical list built from the vertical chat cell, with a
 * coloured divider between rows. Each row is a ChatViewVerticalHolder filled from a ChatItem, and
 * rows have no click handling.
 */
package tw.com.nornenix.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseActivity;
import tw.com.nornenix.android.basic.BaseRecyclerAdapter;
import tw.com.nornenix.android.basic.DividerItemDecoration;
import tw.com.nornenix.android.dao.entity.ChatItem;
import tw.com.nornenix.android.databinding.CellChatVerticalBinding;
import tw.com.nornenix.android.ui.viewholder.ChatViewVerticalHolder;

public class PlayerVerticalRecyclerViewAdapter<T> extends BaseRecyclerAdapter<T>{
    BaseActivity baseActivity;

    public PlayerVerticalRecyclerViewAdapter(BaseActivity baseActivity, RecyclerView recyclerView, LinkedList<T> datas) {
        super(baseActivity, recyclerView, datas);
        this.baseActivity=baseActivity;
        // With reverseLayout set to true, position 0 sits at the bottom, e.g. items [a, b, c] show
        // c at the top and a at the bottom.
        LinearLayoutManager manager=new LinearLayoutManager(baseActivity,LinearLayoutManager.VERTICAL,true);
        recyclerView.setLayoutManager(manager);
        // This four-argument divider form takes its colour from color_000000_10, while the other
        // lists use the two-argument form.
        recyclerView.addItemDecoration(new DividerItemDecoration(baseActivity,LinearLayoutManager.VERTICAL,3,baseActivity.getResources().getColor(R.color.color_000000_10)));
        recyclerView.setAdapter(this);
    }

    @Override
    public void convert(RecyclerView.ViewHolder viewHolder, T t, int position,boolean ifFirstLoad) {
        // The holder check guards the cast, and the item cast assumes every element is a ChatItem.
        if(viewHolder instanceof ChatViewVerticalHolder){
            ((ChatViewVerticalHolder)viewHolder).config((ChatItem)t);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatViewVerticalHolder(CellChatVerticalBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }
}
