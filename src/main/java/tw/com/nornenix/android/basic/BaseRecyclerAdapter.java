/*
 * Abstract RecyclerView adapter over a LinkedList that hands each row to convert with its item and
 * position, always passing isLoad as false from onBindViewHolder.
 */
package tw.com.nornenix.android.basic;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    protected LinkedList<T> realDatas;
    protected Context mContext;
    protected RecyclerView recyclerView;

    public BaseRecyclerAdapter(Context mContext, RecyclerView recyclerView, LinkedList<T> realDatas) {
        this.realDatas = realDatas;
        this.mContext = mContext;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // LinkedList.get walks the list, so the lookup takes longer the further down the position
        // is.
        convert(holder, realDatas.get(position), position, false);
    }

    public abstract void convert(RecyclerView.ViewHolder holder, T item, int position, boolean isLoad);

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return realDatas == null ? 0 : realDatas.size();
    }

}
