/*
 * Puts a RecyclerView into a two-column grid over the given list, with the data handling inherited
 * from BaseRecyclerAdapter.
 */
package tw.com.nornenix.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import tw.com.nornenix.android.basic.BaseRecyclerAdapter;

public class HcRecyclerViewAdapter<T> extends BaseRecyclerAdapter<T> {


    public HcRecyclerViewAdapter(Context context, RecyclerView recyclerView, LinkedList<T> datas) {
        super(context, recyclerView, datas);
        // With a span count of 2, items fill the grid two per row, e.g. five items take three
        // rows; unlike the other adapters, this constructor leaves attaching the adapter to the
        // caller.
        recyclerView.setLayoutManager(new GridLayoutManager(context,2));
    }

    @Override
    public void convert(RecyclerView.ViewHolder viewHolder, T t, int position, boolean ifFirstLoad) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

}
