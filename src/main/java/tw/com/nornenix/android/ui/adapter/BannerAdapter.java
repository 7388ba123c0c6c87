/*
 * Feeds a ViewPager with full-size banner images and keeps a row of indicator dots matched to the
 * banner count. The constructor rebuilds the dot row once, with one dot per banner and every dot
 * starting disabled. instantiateItem takes an image view from the recycled queue that destroyItem
 * fills, or makes a new one, then loads the banner's image into it. It also tags the view with its
 * position, so onClick can map a tap back to its banner, log the title and pass the view and item
 * to the listener to open the dialog screen.
 */
package tw.com.nornenix.android.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseFragment;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.dao.entity.BannerItem;
import tw.com.nornenix.android.ui.dialog.DialogActivity;
import tw.com.nornenix.android.ui.listener.BannerPageChangeListener;

public class BannerAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * Pages removed by destroyItem wait here so instantiateItem can reuse them; each keeps the
     * layout params and FIT_XY scale type it got when first created.
     */
    LinkedList<View> recycledViews = new LinkedList<>();
    BaseFragment baseFragment;
    LinkedList<BannerItem> items;
    LinearLayout dotGroup;
    BannerPageChangeListener bannerPageChangeListener;
    BaseFragment.OnListFragmentInteractionListener mListener;
    Bundle bundle;
    public BannerAdapter(BaseFragment baseFragment, BaseFragment.OnListFragmentInteractionListener mListener, LinkedList<BannerItem> data, LinearLayout dotGroup,BannerPageChangeListener bannerPageChangeListener) {
        this.baseFragment=baseFragment;
        this.items=data;
        this.mListener=mListener;
        this.bannerPageChangeListener=bannerPageChangeListener;

        this.dotGroup=dotGroup;
        // Clearing first keeps the dot count equal to items.size() when a new adapter reuses the
        // same group, e.g. 3 banners after an earlier 5 give 3 dots, not 8.
        dotGroup.removeAllViews();
        for (int i=0;i<items.size();i++){
            View dot=new View(this.baseFragment.getActivity());
            dot.setBackgroundResource(R.drawable.dot_bg_selector);
            int size=baseFragment.getResources().getDimensionPixelOffset(R.dimen.dot_width);
            LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(size,size);
            // This margin is a raw pixel value, unlike the dot size, which comes from a dimension
            // resource.
            lp.leftMargin=20;
            dot.setEnabled(false);
            dot.setLayoutParams(lp);
            dotGroup.addView(dot);
        }
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view=null;
        if (recycledViews!=null&&recycledViews.size()>0){
            view=(ImageView) recycledViews.getFirst();
            recycledViews.removeFirst();
        }else {
            view = new ImageView(this.baseFragment.getActivity());
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        ImageLoader.getInstance().displayImage(items.get(position).getFsImage(),view);
        // The tag is the adapter position, read back as an Integer in onClick to find the banner.
        view.setTag(position);
        view.setOnClickListener(this);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view=(View)object;
        container.removeView(view);
        if(object!=null){
            recycledViews.addLast(view);
        }

    }
    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return items==null?0:items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view==object;
    }

    @Override
    public void onClick(View v) {
        int index=(Integer) v.getTag();
        GaTracker.getInstance().onClickHomeBanner(items.get(index).getFsTitle());
            v.setTransitionName("image");
            mListener.onListFragmentInteraction(DialogActivity.class,v,items.get(index));

    }
}
