/*
 * Shows the program items that match a date and a gtvid, read synchronously from the local
 * ProgramDB rather than through a loader. initView takes both values from the arguments.
 * configRecyclerView queries the database with them, trims each start time to HH:mm and hands the
 * list to ProgramListRecyclerViewAdapter, and LoaderResult is left empty.
 */
package tw.com.nornenix.android.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.LinkedList;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseFragment;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.dao.entity.ProgramItem;
import tw.com.nornenix.android.databinding.FragmentRecyclerviewBinding;
import tw.com.nornenix.android.db.biz.ProgramDB;
import tw.com.nornenix.android.ui.adapter.ProgramListRecyclerViewAdapter;
import tw.com.nornenix.android.utils.LogUtil;

public class ProgramListFT<T> extends BaseFragment<T>{
    FragmentRecyclerviewBinding binding;
    ProgramListRecyclerViewAdapter recyclerViewAdapter;
    LinkedList<ProgramItem> items;
    String date;
    String gtvid;

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false);

        // Without arguments, date and gtvid stay null and are passed to the query as null.
        if (getArguments() != null) {
            date = getArguments().getString(Configs.Bundle_key);
            gtvid = getArguments().getString(Configs.Bundle_gtvid);
            LogUtil.Loge(getClass().getSimpleName(), "date: " + date);
            LogUtil.Loge(getClass().getSimpleName(), "gtvid: " + gtvid);
        }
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

    }

    @Override
    protected void configRecyclerView() {
        items = new LinkedList<>();

        ProgramDB programDB = new ProgramDB(getContext());
        // The query gets gtvid first, then date; a null result leaves items empty, and the adapter
        // is still created.
        LinkedList<ProgramItem> programItems = programDB.queryProgramItemByDate(gtvid, date);
        programDB.dbClose();

        if (programItems != null) {
            // keep only the HH:mm part of the start time
            for (ProgramItem programItem : programItems) {
                // The start time must contain a space followed by a time of at least five
                // characters; e.g. "d 08:30:00" splits into ["d", "08:30:00"] and becomes "08:30",
                // while a value without a space throws. The items are changed in place.
                String[] strArray = programItem.getStartTime().split(" ");
                programItem.setStartTime(strArray[1].substring(0, 5));
            }
            items.addAll(programItems);
        }

        recyclerViewAdapter = new ProgramListRecyclerViewAdapter(ProgramListFT.this, binding.recyclerview, items);
    }
}
