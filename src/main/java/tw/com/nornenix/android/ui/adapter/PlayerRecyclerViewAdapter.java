/*
 * Displays chat messages in a reversed vertical list, where position 0 is drawn at the bottom and
 * later positions stack upward. Each row is a ChatViewHolder filled from a ChatItem, and rows have
 * no click handling.
 */
package tw.com.nornenix.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import tw.com.nornenix.android.basic.BaseActivity;
import tw.com.nornenix.android.basic.BaseRecyclerAdapter;
import tw.com.nornenix.android.dao.entity.ChatItem;
import tw.com.nornenix.android.databinding.CellChatBinding;
import tw.com.nornenix.android.ui.viewholder.ChatViewHolder;

public class PlayerRecyclerViewAdapter<T> extends BaseRecyclerAdapter<T>{
    BaseActivity baseActivity;

    public PlayerRecyclerViewAdapter(BaseActivity baseActivity, RecyclerView recyclerView, LinkedList<T> datas) {
        super(baseActivity, recyclerView, datas);
        this.baseActivity=baseActivity;
        // The third argument turns on reverseLayout, e.g. items [a, b, c] show c at the top and a
        // at the bottom.
        LinearLayoutManager manager=new LinearLayoutManager(baseActivity,LinearLayoutManager.VERTICAL,true);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        recyclerView.setAdapter(this);
    }

    @Override
    public void convert(RecyclerView.ViewHolder viewHolder, T t, int position,boolean ifFirstLoad) {
        // The holder check guards the cast, and the item cast assumes every element is a ChatItem.
        if(viewHolder instanceof ChatViewHolder){
            ((ChatViewHolder)viewHolder).config((ChatItem)t);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatViewHolder(CellChatBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }
}
