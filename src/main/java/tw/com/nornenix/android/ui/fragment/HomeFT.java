/*
 * Builds the home screen from a HomeData result. configRecyclerView creates the lists and starts a
 * HomeDao sync. LoaderResult splits the banners into hot items, which feed the HomeManager's pager
 * and title, and history items. It then builds the rows for HomeRecyclerViewAdapter: a promo
 * heading, promo items two per row, and, when there are any, a history heading followed by the
 * history banners. The app bar stays invisible until a result arrives. onStart and onStop reach
 * the HomeManager once it exists, and a tap on the newsletter row opens the current link in-app or
 * in a web view.
 */
package tw.com.nornenix.android.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Collection;
import java.util.LinkedList;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseFragment;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.dao.HomeDao;
import tw.com.nornenix.android.dao.category.HomeData;
import tw.com.nornenix.android.dao.entity.BannerItem;
import tw.com.nornenix.android.dao.entity.PromoItem;
import tw.com.nornenix.android.databinding.FragmentHomeBinding;
import tw.com.nornenix.android.ui.HomeActivity;
import tw.com.nornenix.android.ui.WebViewActivity;
import tw.com.nornenix.android.ui.adapter.HomeRecyclerViewAdapter;
import tw.com.nornenix.android.ui.manager.HomeManager;

public class HomeFT<T> extends BaseFragment<T> implements View.OnClickListener {
    FragmentHomeBinding binding;
    HomeData homeData;
    /**
     * Mixed rows for HomeRecyclerViewAdapter, all cast to T: String headings,
     * LinkedList<PromoItem> pairs and BannerItem entries.
     */
    LinkedList<T> realData;
    LinkedList<PromoItem> promoItems;
    LinkedList<BannerItem> hot_items;
    LinkedList<BannerItem> history_item;
    LinearLayout dotGroup;
    HomeRecyclerViewAdapter homeRecyclerViewAdapter;
    /**
     * Null until the first HomeData result; onStart and onStop check for null because they can run
     * before loading finishes.
     */
    HomeManager homeManager = null;

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        // 16:9
        binding.viewpager.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels / 16 * 9;
        // The title background is 40% of the pager height; e.g. a width of 1080 gives 1080 / 16 =
        // 67, 67 * 9 = 603 for the pager, and (int) 241.2 = 241 for the title background.
        binding.titleBg.getLayoutParams().height = (int) (getResources().getDisplayMetrics().widthPixels / 16 * 9 * 0.4);

        binding.newslatterLayout.setOnClickListener(this);

        dotGroup = binding.dotGroup;

        // Kept invisible while loading; LoaderResult makes it visible.
        binding.appbar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (homeManager != null) {
            homeManager.onStart();
        }

        GaTracker.getInstance().view(getActivity(), "home");
    }

    @Override
    public void onStop() {
        if (homeManager != null) {
            homeManager.onStop();
        }
        super.onStop();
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
        // Made visible for any result, even one that is not HomeData.
        binding.appbar.setVisibility(View.VISIBLE);
        if (data instanceof HomeData) {
            homeData = (HomeData) data;
            LinkedList<BannerItem> bannerItems = homeData.getBannerItems();
            // Entries are appended to the lists created in configRecyclerView, and nothing clears
            // those lists first.
            for (int i = 0; i < bannerItems.size(); i++) {
                if (bannerItems.get(i).getFcBanner()) { //isHot
                    hot_items.add(bannerItems.get(i));
                } else {
                    history_item.add(bannerItems.get(i));
                }
            }

            LinkedList<PromoItem> promoItems = homeData.getPromoItems();
            // The local promoItems shadows the field, so this loop copies from the result into
            // this.promoItems.
            for (int i = 0; i < homeData.getPromoItems().size(); i++) {
                this.promoItems.add(promoItems.get(i));
            }
            binding.setHomeData(homeData); //databinding 直接顯示HomeData
            // The first hot banner's title becomes the header title, and with no hot banners the
            // collapsing toolbar is hidden.
            if (hot_items.size() > 0) {
                homeData.setTitle(hot_items.get(0).getFsTitle());
            } else {
                binding.collapsingToolbar.setVisibility(View.GONE);
            }

            if (homeData.getNewsItems().size() > 0) {
                homeData.initNewslatter(); //最新一則訊息
            } else {
                binding.newslatterLayout.setVisibility(View.GONE);
            }

            // Only hot_items reach HomeManager, so its pager shows hot banners only.
            homeManager = new HomeManager(HomeFT.this,
                    mListener,
                    binding.title,
                    dotGroup,
                    hot_items,
                    binding.viewpager,
                    binding.newsView,
                    homeData);
            // onStart skipped the manager while it was null, so it is started here once it exists.
            homeManager.onStart();

            realData.add((T) getString(R.string.promo_channel));

            // promo items are grouped two per row
            LinkedList<PromoItem> temp = null;
            // Each even index flushes the previous pair and starts a new one; e.g. five promos
            // give rows [0,1] and [2,3] in the loop and [4] below, and with no promos temp stays
            // null, so only the heading is added.
            for (int i = 0; i < this.promoItems.size(); i++) {
                if (i % 2 == 0) {
                    if (temp != null) {
                        realData.add((T) temp);
                    }
                    temp = new LinkedList<>();
                }
                temp.add(this.promoItems.get(i));
            }

            // last row
            if (temp != null) {
                realData.add((T) temp);
            }

            if (history_item.size() > 0) {
                realData.add((T) getString(R.string.history_title));
                realData.addAll((Collection<? extends T>) history_item);
            }

            // Built last, once realData holds every row in its final order.
            homeRecyclerViewAdapter = new HomeRecyclerViewAdapter(HomeFT.this, mListener, binding.recyclerview, realData);
        }

    }

    @Override
    protected void configRecyclerView() {
        realData = new LinkedList();
        hot_items = new LinkedList();
        history_item = new LinkedList();
        promoItems = new LinkedList();

        baseDao = new HomeDao(getContext());
        DoSync(baseDao);
    }

    @Override
    public void onClick(View v) {
        // Only taps on the newsletter row are handled; a current item with an empty link is
        // tracked but opens nothing.
        if (binding.newslatterLayout == v) {
            //事件點擊發送
            GaTracker.getInstance().onClickHomeMessage(homeData.getNewlatter()); //Ga

            if (!TextUtils.isEmpty(homeData.getCurrent().getFsLink())) {
                // An ftvonline link is handled in-app without reload, and any other link opens
                // WebViewActivity of type program, titled with the newsletter text.
                if (TextUtils.equals(Uri.parse(homeData.getCurrent().getFsLink()).getScheme(), "ftvonline")) {
                    onCustomUrl(homeData.getCurrent().getFsLink(), false);
                } else {
                    Bundle data = new Bundle();
                    data.putSerializable(Configs.Bundle_WebInfo_key, WebViewActivity.Type.program);
                    data.putString(Configs.Bundle_Title, homeData.getNewlatter());
                    data.putString(Configs.Bundle_key, homeData.getCurrent().getFsLink());
                    openActivity(WebViewActivity.class, data);
                }
            }

        }
    }

    /**
     * Does nothing while detached; the cast requires the host activity to be a HomeActivity.
     */
    public void onCustomUrl(String url, boolean reload) {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).onCustomUrl(url, reload);
        }
    }


}
