/*
 * Auto-advances a banner ViewPager and keeps its caption and indicator dots matched to the
 * selected page. onPageSelected sets the title and enables the selected page's dot while disabling
 * its neighbours. onStart and onStop switch a banner Runnable on and off. The Runnable advances
 * one page every Constants.TimeOffset.Banner, wraps to 0 after the last page, and reposts a new
 * copy of itself. isStop and task are shared between these calls and the Runnable, so onStop can
 * cancel the most recent post.
 */
package tw.com.nornenix.android.ui.listener;

import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedList;

import tw.com.nornenix.android.config.Constants;
import tw.com.nornenix.android.dao.entity.BannerItem;

public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    LinearLayout dotGroup;
    TextView title;
    LinkedList<BannerItem> hot_items;
    ViewPager viewPager;

    Boolean isStop = true;
    Handler handler = null;
    banner task = null;

    public BannerPageChangeListener(LinearLayout dotGroup, TextView title, LinkedList hot_items, ViewPager viewPager) {
        this.dotGroup = dotGroup;
        this.title = title;
        this.hot_items = hot_items;
        this.viewPager = viewPager;

        handler = new Handler();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        title.setText(hot_items.get(position).getFsTitle());
        // At page 0 the last dot is also cleared, because the runnable wraps from the last page to
        // 0: with 3 items, moving from 2 to 0 disables dot 2.
        if (position == 0) {
            dotGroup.getChildAt(position).setEnabled(true);
            dotGroup.getChildAt(position+1).setEnabled(false);
            dotGroup.getChildAt(hot_items.size() - 1).setEnabled(false);

        } else if (position - 1 >= 0) {
            dotGroup.getChildAt(position - 1).setEnabled(false);
            if (position+1 < hot_items.size()) {
                dotGroup.getChildAt(position + 1).setEnabled(false);
            }
            dotGroup.getChildAt(position).setEnabled(true);
        }
    }

    public void onStart() {
        // This guard stops a second onStart from starting a parallel chain, which would advance
        // the banner twice per period.
        if (!isStop) {
            return;
        }

        isStop = false;
        if (isStop == false) {
            task = new banner();
        }
        handler.postDelayed(task, Constants.TimeOffset.Banner);
    }
    public void onStop() {
        isStop = true;
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    class banner implements Runnable {

        @Override
        public void run() {
            if (isStop == false) {
                // With 3 items, current page 2 gives index 3, which wraps to 0.
                int index = viewPager.getCurrentItem() + 1;
                if (index == hot_items.size()) {
                    index = 0;
                }

                viewPager.setCurrentItem(index);

                // The fresh runnable is stored before posting so that onStop removes the pending
                // one rather than one that has already run.
                task = new banner();
                handler.postDelayed(task, Constants.TimeOffset.Banner);
            }
        }
    }
}
