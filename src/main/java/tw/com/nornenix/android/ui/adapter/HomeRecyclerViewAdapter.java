/*
 * Builds the home screen list from a mixed list where each element's runtime type picks its row. A
 * String becomes a section title, a LinkedList of PromoItem becomes a promo strip, and a
 * BannerItem becomes a news row. getItemViewType reads the base class's realDatas to choose a type
 * code, onCreateViewHolder inflates the matching binding, and convert dispatches on the holder's
 * class. Taps come back to onClick through view tags. A BannerItem tag opens the dialog screen
 * through the listener with a shared element, and a PromoItem tag opens the promo's link with an
 * external viewer.
 */
package tw.com.nornenix.android.ui.adapter;

import android.content.Intent;
import android.net.Uri;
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
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.config.Constants;
import tw.com.nornenix.android.dao.entity.BannerItem;
import tw.com.nornenix.android.dao.entity.PromoItem;
import tw.com.nornenix.android.databinding.CellHistoryNewsBinding;
import tw.com.nornenix.android.databinding.CellHomePromoBinding;
import tw.com.nornenix.android.databinding.CellTitleBinding;
import tw.com.nornenix.android.ui.dialog.DialogActivity;
import tw.com.nornenix.android.ui.fragment.HomeFT;
import tw.com.nornenix.android.ui.viewholder.HomeHistoryViewHolder;
import tw.com.nornenix.android.ui.viewholder.HomePromoViewHolder;
import tw.com.nornenix.android.ui.viewholder.TitleViewHolder;
import tw.com.nornenix.android.utils.LogUtil;

public class HomeRecyclerViewAdapter<T> extends BaseRecyclerAdapter<T> {

    /**
     * These codes are shared by getItemViewType and onCreateViewHolder and must stay distinct.
     */
    private static final int Type_Title=0;
    private static final int Type_Promo=1;
    private static final int Type_History=2;
    HomeFT homeFT;
    BaseFragment.OnListFragmentInteractionListener mListener ;
    Bundle bundle;


    public HomeRecyclerViewAdapter(HomeFT homeFT,BaseFragment.OnListFragmentInteractionListener mListener, RecyclerView recyclerView, LinkedList<T> datas) {
        super(homeFT.getContext(), recyclerView, datas);
        this.homeFT=homeFT;
        this.mListener=mListener;
        recyclerView.setLayoutManager(new LinearLayoutManager(homeFT.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(homeFT.getResources().getDimensionPixelOffset(R.dimen.home_channel_margin)));
        recyclerView.setAdapter(this);
    }



    @Override
    public int getItemViewType(int position) {
        // The checks run in order; an element of any other type also gets a title row.
        if(realDatas.get(position) instanceof String)
            return Type_Title;
        else if (realDatas.get(position) instanceof LinkedList)
            return Type_Promo;
        else if (realDatas.get(position) instanceof BannerItem)
            return Type_History;
        return Type_Title;
    }

    @Override
    public void convert(RecyclerView.ViewHolder viewHolder, T t, int position,boolean ifFirstLoad) {
        if(viewHolder instanceof TitleViewHolder){
            TitleViewHolder holder=(TitleViewHolder)viewHolder;
            holder.config((String)t);
        }else if(viewHolder instanceof HomePromoViewHolder){
            HomePromoViewHolder holder=(HomePromoViewHolder)viewHolder;
            // The promo holder receives this adapter along with its list, and onClick below
            // handles PromoItem-tagged views.
            holder.config(this,(LinkedList<PromoItem>)t);
        }else if(viewHolder instanceof HomeHistoryViewHolder){
            HomeHistoryViewHolder holder=(HomeHistoryViewHolder)viewHolder;
            holder.config((BannerItem)t);
            // Only the title view of a news row is clickable, and its tag carries the BannerItem
            // that onClick reads.
            holder.binding.title.setTag(t);
            holder.binding.title.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Object tag=v.getTag();
        if(tag instanceof BannerItem) {
            BannerItem item=(BannerItem)tag;
            LogUtil.Logi("Lin",item.getFsTitle());
            GaTracker.getInstance().onClickHomeNews(item.getFsTitle());
            // Naming the view marks it as the shared element for the transition the listener
            // starts.
            v.setTransitionName(Constants.SharedElement.title);
            mListener.onListFragmentInteraction(DialogActivity.class, v, tag);
        }else if(tag instanceof PromoItem) {
            GaTracker.getInstance().onClickHomePromo(((PromoItem) tag).getFsTitle());
        // Any failure here, such as a malformed link or no app able to open it, is caught, so the
        // tap then only records the analytics event.
        try {
            String url =((PromoItem) tag).getFsLink();
            LogUtil.Logv("etangel", "promo click:" + url);

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            homeFT.startActivity(intent);
        }catch (Exception e){

        }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=  LayoutInflater.from(parent.getContext());
        // Each type code maps to its own cell binding; an unknown code returns null.
        switch (viewType)
        {
            case Type_History:
                return  new HomeHistoryViewHolder(CellHistoryNewsBinding.inflate(inflater,parent,false));
            case Type_Promo:
                return  new HomePromoViewHolder(CellHomePromoBinding.inflate(inflater,parent,false));
            case Type_Title:
                return new TitleViewHolder(CellTitleBinding.inflate(inflater,parent,false));
        }
       return null;
    }

}
