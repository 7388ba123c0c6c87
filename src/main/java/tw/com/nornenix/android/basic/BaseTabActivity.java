/*
 * Base activity that joins a tab bar, a paging ViewPager and a navigation drawer. onCreate gets
 * the views from the subclass getters and then calls initContent, and onStart hooks a drawer
 * toggle to the toolbar. setViewPager installs a FragmentStatePagerAdapter, links the tabs to it
 * and refreshes a VoteFT whenever its page is selected. MyViewPagerAdapter builds one fragment per
 * menu item up front from the item's category and tracks the shown page. Its goBack lets that page
 * handle a back press.
 */
package tw.com.nornenix.android.basic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.custom.CustomViewPager;
import tw.com.nornenix.android.dao.BaseDao;
import tw.com.nornenix.android.dao.entity.MenuItems;
import tw.com.nornenix.android.ui.fragment.DefaultFT;
import tw.com.nornenix.android.ui.fragment.HomeFT;
import tw.com.nornenix.android.ui.fragment.LiveFT;
import tw.com.nornenix.android.ui.fragment.VoteFT;
import tw.com.nornenix.android.ui.fragment.WebViewFT;

public abstract class BaseTabActivity<T> extends BaseActivity<T> {

    protected ProgressBar progressBar;
    protected DrawerLayout drawerLayout;
    protected BaseDao baseDao;

    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private ShowToast toast = null;
    private ActionBarDrawerToggle mDrawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mToolbar must be set here, before onStart passes it to the drawer toggle.
        mToolbar = getToolbar();

        drawerLayout = getDrawerLayout();
        viewPager = getViewPager();
        tabLayout = getTabLayout();
        // Runs after the getters so that drawerLayout, viewPager and tabLayout are already set
        // when it runs.
        initContent();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The toggle of an earlier start is taken off the drawer before a new one is added.
        if (mDrawerToggle != null) drawerLayout.removeDrawerListener(mDrawerToggle);
        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // With the drawer indicator off, the toolbar shows the custom home icon, and its click
        // goes to the listener below, which opens the drawer from the start edge.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerToggle.setToolbarNavigationClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawerLayout.openDrawer(GravityCompat.START);
                    }
                });
        mDrawerToggle.setHomeAsUpIndicator(R.drawable.custom_drawer_icon);
        drawerLayout.addDrawerListener(mDrawerToggle);
        // Called after the listener is added so the icon matches whether the drawer is currently
        // open.
        mDrawerToggle.syncState();
    }

    protected abstract DrawerLayout getDrawerLayout();

    protected abstract CustomViewPager getViewPager();
    protected abstract TabLayout getTabLayout();

    protected void setTabMode() {
        // MODE_FIXED shares the bar's width among all tabs instead of scrolling them; subclasses
        // call it when needed.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    public void setViewPagerStatus(boolean status) {
        viewPager.setPagingEnabled(status);
    }

    protected void setViewPager(final FragmentStatePagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // Listeners of an earlier adapter go; setupWithViewPager below adds the tabs' own again.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With MyViewPagerAdapter this is the instance built in its constructor, so
                // onRefresh runs on that same fragment. WebViewFT and other pages get no action.
                Fragment fragment = adapter.getItem(position);
                if (fragment instanceof VoteFT) {
                    ((VoteFT) fragment).onRefresh();
                } else if (fragment instanceof WebViewFT) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A null adapter clears the tabs instead of linking them to the pager.
        if (adapter != null) {
            // The tabs are rebuilt from the adapter, with labels taken from getPageTitle.
            tabLayout.setupWithViewPager(viewPager);
        } else {
            tabLayout.removeAllTabs();
        }
    }

    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragments;
        private Fragment currentFt;
        private LinkedList<MenuItems> menuItems;
        private Bundle bundle;

        public MyViewPagerAdapter(FragmentManager fm, LinkedList menuItems) {
            // Only the page on screen reaches the resumed state; neighbouring pages stay started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.menuItems = menuItems;
            Fragment fragment;
            mFragments = new ArrayList<>();
            // getCount reads menuItems, so it must be assigned before this loop; one fragment is
            // built per item, in menu order. The raw LinkedList is read as MenuItems, so any other
            // element type throws ClassCastException here.
            for (int i = 0; i < getCount(); i++) {
                // A fresh Bundle per item keeps pages from sharing arguments; the field ends up
                // holding only the last one.
                bundle = new Bundle();
                // Web categories get a WebViewFT with a URL and the category as title. "home"
                // gives HomeFT, "channel"/"live" give LiveFT, and "votes"/"vote" give VoteFT. Any
                // unknown category gives DefaultFT.
                switch (this.menuItems.get(i).getCategory()) {
                    case "news":
                        fragment = new WebViewFT();
                        bundle.putString(Configs.Bundle_key, ApiConfig.getInstance().getNews_url());
                        bundle.putString(Configs.Bundle_Title, this.menuItems.get(i).getCategory());
                        fragment.setArguments(bundle);
                        break;
                    case "home":
                        fragment = new HomeFT();
                        break;
                    case "program":
                        fragment = new WebViewFT();
                        bundle.putString(Configs.Bundle_key, ApiConfig.getInstance().getProgrsmUrl());
                        bundle.putString(Configs.Bundle_Title, this.menuItems.get(i).getCategory());
                        fragment.setArguments(bundle);
                        break;
                    case "channel":
                    case "live":
                        fragment = new LiveFT();
                        break;
                    case "english":
                        fragment = new WebViewFT();
                        bundle.putString(Configs.Bundle_key, ApiConfig.getInstance().getEngNewsUrl());
                        bundle.putString(Configs.Bundle_Title, this.menuItems.get(i).getCategory());
                        fragment.setArguments(bundle);
                        break;
                    case "findphoto":
                        fragment = new WebViewFT();
                        bundle.putString(Configs.Bundle_key, "https://www.tvstation.example/findphoto/mobile/index.html");
                        bundle.putString(Configs.Bundle_Title, this.menuItems.get(i).getCategory());
                        fragment.setArguments(bundle);
                        break;
                    case "votes":
                    case "vote":
                        fragment = new VoteFT();
                        break;
                    case "star":
                    case "actor":
                        fragment = new WebViewFT();
                        bundle.putString(Configs.Bundle_key, ApiConfig.getInstance().getStarUrl());
                        bundle.putString(Configs.Bundle_Title, this.menuItems.get(i).getCategory());
                        fragment.setArguments(bundle);
                        break;
                    default:
                        fragment = new DefaultFT();
                }
                mFragments.add(i, fragment);
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Tracks the page the pager reports as primary, which goBack reads.
            if (currentFt != object) {
                currentFt = (Fragment)object;
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These titles become the tab labels through setupWithViewPager.
            return menuItems.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return menuItems.size();
        }

        public Boolean goBack() {
            // The shown page decides the back press when it implements BackPressedListener.
            // Otherwise, or before any page is primary, the method returns true.
            if (currentFt != null && (currentFt instanceof BaseFragment.BackPressedListener))
                return ((BaseFragment.BackPressedListener)currentFt).onBackPressed();

            return true;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged remove and re-add every page rather than
            // keep the existing ones.
            return POSITION_NONE;
        }
    }
}
