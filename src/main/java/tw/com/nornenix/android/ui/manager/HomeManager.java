/*
 * Builds the home screen's banner carousel and news flipper from the given views and data, then
 * passes start and stop calls on to them. The banner listener and adapter are always created, but
 * they are attached to the ViewPager only when the banner list is non-empty. The news task is
 * created only when homeData has news items, so newslatterTask may stay null. onStart and onStop
 * forward only to the parts that exist.
 */
package tw.com.nornenix.android.ui.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedList;

import tw.com.nornenix.android.basic.BaseFragment;
import tw.com.nornenix.android.dao.category.HomeData;
import tw.com.nornenix.android.ui.adapter.BannerAdapter;
import tw.com.nornenix.android.ui.listener.BannerPageChangeListener;
import tw.com.nornenix.android.ui.runnable.NewslatterTask;

public class HomeManager {

    BannerAdapter bannerAdapter;
    BannerPageChangeListener bannerPageChangeListener;
    NewslatterTask newslatterTask;

    public HomeManager(BaseFragment fragment, BaseFragment.OnListFragmentInteractionListener listener, TextView title,
                       LinearLayout dotGroup, LinkedList hot_item, ViewPager viewPager, View newsView, HomeData homeData) {
        bannerPageChangeListener = new BannerPageChangeListener(dotGroup, title, hot_item, viewPager);
        bannerAdapter = new BannerAdapter(fragment, listener, hot_item, dotGroup, bannerPageChangeListener);
        if (hot_item.size() > 0) {
            viewPager.setAdapter(bannerAdapter);
            viewPager.addOnPageChangeListener(bannerPageChangeListener);
            // Enables the dot for the page shown first; from then on, the listener's
            // onPageSelected switches the dots as the page changes.
            dotGroup.getChildAt(viewPager.getCurrentItem()).setEnabled(true);
        }

        if (homeData.getNewsItems().size() > 0) {
            newslatterTask = new NewslatterTask(fragment.getContext(), newsView, homeData);
        }
    }

    public void onStop() {
        if (bannerPageChangeListener != null) {
            bannerPageChangeListener.onStop();
        }
        // This is null when homeData had no news items at construction.
        if (newslatterTask != null) {
            newslatterTask.onStop();
        }
    }

    public void onStart() {
        if (bannerPageChangeListener != null) {
            bannerPageChangeListener.onStart();
        }
        if (newslatterTask != null) {
            newslatterTask.onStart();
        }
    }
}
