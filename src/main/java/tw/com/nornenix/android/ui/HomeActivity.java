/*
 * Main tabbed screen: it builds one pager page per menu entry from ApiConfig, with a navigation
 * drawer, a bottom banner ad and a home image overlay shown over the content. The getters hand the
 * binding's pager, drawer, toolbar and tab layout to BaseTabActivity, so initView must have set
 * binding before any of them or initContent runs. initContent fills the pager only when the
 * network is up. A "host" extra, at launch or through onNewIntent, selects the tab whose category
 * equals it, and at launch it also keeps the home image hidden. Each onStart reloads the banner
 * and refreshes the drawer header from MemberManager.
 */
package tw.com.nornenix.android.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.vpadn.ads.VpadnInterstitialAd;

import java.io.Serializable;
import java.util.LinkedList;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.ApiConfig;
import tw.com.nornenix.android.basic.BaseFragment;
import tw.com.nornenix.android.basic.BaseTabActivity;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.basic.MemberManager;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.Constants;
import tw.com.nornenix.android.custom.CustomViewPager;
import tw.com.nornenix.android.dao.category.SystemConfig;
import tw.com.nornenix.android.dao.entity.ChannelItem;
import tw.com.nornenix.android.dao.entity.MenuItems;
import tw.com.nornenix.android.databinding.ActivityHomeBinding;
import tw.com.nornenix.android.https.NetWorkHelper;
import tw.com.nornenix.android.utils.DisplayAd;
import tw.com.nornenix.android.utils.LogUtil;

/**
 * T is only passed through to the fragment listener and the base class; item is cast to
 * ChannelItem or Serializable in onListFragmentInteraction.
 */
public class HomeActivity<T> extends BaseTabActivity<T> implements NavigationView.OnNavigationItemSelectedListener, BaseFragment.OnListFragmentInteractionListener<T> {
    /**
     * Set in initView; every getter and handler below reads it.
     */
    ActivityHomeBinding binding;
    /**
     * Built once on the first onStart and reused by every later banner load.
     */
    AdManagerAdRequest adRequest = null;
    private String interstitialBannerId = "";
    private DisplayAd mDisplayAd;
    private VpadnInterstitialAd interstitialAd;
    /**
     * Stays null when there was no connection in initContent, and onBackPressed treats null as
     * already able to go back.
     */
    BaseTabActivity.MyViewPagerAdapter viewPagerAdapter;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        int PADDING = getResources().getDimensionPixelOffset(R.dimen.nav_header_padding);
        // The getStatusBar() value becomes the top padding, so the header content sits below the
        // status bar while the sides and bottom keep the dimension padding.
        binding.navHeader.rlNavHeader.setPadding(PADDING, getStatusBar(), PADDING, PADDING);
        binding.tabs.setAdview(binding.ads);
        LogUtil.Logi("Lin", getResources().getDisplayMetrics().widthPixels + "," + getResources().getDisplayMetrics().heightPixels);
        // The overlay image takes 90% of the screen width. Its height is that width halved and
        // tripled, so a 1080 px screen gives 972 by 972/2*3 = 1458.
        binding.ivHomeImage.getLayoutParams().width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        binding.ivHomeImage.getLayoutParams().height = (int) (getResources().getDisplayMetrics().widthPixels * 0.9) / 2 * 3;
        // swallow clicks on the overlay so they don't reach the views underneath
        binding.rlHomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.ivHomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read at click time. A null or empty link makes the tap do nothing.
                String url = ApiConfig.getInstance().getHomeLink();
                if (!TextUtils.isEmpty(url)) {
                    onCustomUrl(url, false);
                }
            }
        });
    }


    @Override
    protected void LoaderResult(T data) {
    }

    @Override
    protected ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    protected CustomViewPager getViewPager() {
        return binding.viewpager;
    }

    @Override
    protected DrawerLayout getDrawerLayout() {
        return binding.drawerLayout;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    protected com.google.android.material.tabs.TabLayout getTabLayout() {
        return binding.tabs;
    }

    @Override
    protected void initContent() {
        // When offline, no pager is built, viewPagerAdapter stays null and only the network error
        // is shown.
        if (NetWorkHelper.checkNetworkConnected(this)) {
            try {
                PackageManager manager = this.getPackageManager();
                // The lookup is for this app's own package. If it fails, the error is printed and
                // the version binding stays unset.
                PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
                binding.setVersion(info.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            LinkedList<MenuItems> menuitems = ApiConfig.getInstance().getMenu();
            if (menuitems == null) {
                // no menu loaded: restart the app from the logo screen
                Intent mStartActivity = new Intent(this, LogoActivity.class);
                // FLAG_CANCEL_CURRENT replaces any earlier pending intent with this request code.
                // Newer Android requires a mutability flag such as FLAG_IMMUTABLE.
                int mPendingIntentId = 123456;
                PendingIntent mPendingIntent = PendingIntent.getActivity(this, mPendingIntentId, mStartActivity,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager mgr = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
                // The RTC alarm fires about 100 ms from now and starts LogoActivity after
                // System.exit has ended this process.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                System.exit(0);
            } else {
                // Tab positions follow the order of this same menu list, which is why the category
                // search below can use the list index as the tab index.
                viewPagerAdapter = new BaseTabActivity.MyViewPagerAdapter(getSupportFragmentManager(), ApiConfig.getInstance().getMenu());
                setViewPager(viewPagerAdapter);
            }


            String mTotalCate = "";
            boolean isChooseTab = true; //沒有指定分類時才顯示首頁圖片
            if (getIntent() != null) {
                mTotalCate = getIntent().getStringExtra("host");
                // A null or empty extra keeps isChooseTab true, so the home image may appear.
                if (mTotalCate != null && !TextUtils.isEmpty(mTotalCate))
                    isChooseTab = false;
            }

            if (isChooseTab) {
                // The overlay is shown only when the home message type is image. For any other
                // type it stays as laid out.
                if (ApiConfig.getInstance().getHomeMsg() == SystemConfig.Type.image) {
                    binding.rlHomeImage.setVisibility(View.VISIBLE);
                    loadImage(Constants.ImageType.Type.general, binding.ivHomeImage, ApiConfig.getInstance().getHomeImage());
                    GaTracker.getInstance().onHomeMsgImage();
                }
            }


            // If the host is at menu index 2, the third tab is selected. A null category, a
            // missing tab or a null menu throws inside the try, and the exception is only logged
            // so the launch still finishes.
            if (!TextUtils.isEmpty(mTotalCate)) {
                try {
                    LinkedList<MenuItems> menuItems = ApiConfig.getInstance().getMenu();
                    for (int i =0;i<menuItems.size();i++){
                        if (menuItems.get(i).getCategory().equals(mTotalCate)){
                            getTabLayout().getTabAt(i).select();
                            break;
                        }
                    }

                } catch (Exception e) {
                    LogUtil.Loge(getClass().getSimpleName(), e.toString());
                }
            }
        } else {
            showNetworkError();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every return to the screen, so a login or logout made elsewhere shows up in the
        // drawer header.
        initAd();
        checkLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            // Destroys the interstitial and clears the reference when the activity is destroyed.
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the drawer, then hides the home overlay, and only then acts on the
        // pager.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {

            if (binding.rlHomeImage.getVisibility() == View.VISIBLE) {
                binding.rlHomeImage.setVisibility(View.GONE);
            } else {
                // When goBack returns false, this method does nothing further. Without a pager
                // (no connection at start) back leaves as on the first tab.
                Boolean isGoBack = viewPagerAdapter == null || viewPagerAdapter.goBack();
                //大廳按返回鍵且isGoBack=TURE(index=0)時走這
                if (isGoBack && getViewPager().getCurrentItem() == 0) {
                    // When back is pressed on the first tab, finishAffinity also finishes the
                    // activities below this one in the task.
                    super.onBackPressed();
                    ActivityCompat.finishAffinity(this);
                } else if(isGoBack && getViewPager().getCurrentItem() > 0){
                    // Back from any other tab returns to the first tab instead of leaving.
                    getViewPager().setCurrentItem(0);
                }
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every drawer item only closes the drawer. Returning true shows the item as selected.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    public void goSystem(View view) {
        Bundle bundle = new Bundle();
        bundle.putString(Configs.Bundle_Title, getString(R.string.setting_title));
        openActivity(SystemActivity.class, bundle);
        // If the drawer is open, this closes it. If it is not, the rest of the back handling runs:
        // it hides the overlay, moves to the first tab or leaves.
        onBackPressed();
    }

    public void goAboutUs(View view) {
        Bundle bundle = new Bundle();
        bundle.putString(Configs.Bundle_key, "about");
        bundle.putSerializable(Configs.Bundle_WebInfo_key, WebViewActivity.Type.about);
        bundle.putString(Configs.Bundle_Title, getString(R.string.about_us));
        openActivity(WebViewActivity.class, bundle);
        onBackPressed();
    }

    public void goStore(View view) {
        onBackPressed();
        // The market scheme opens the store app for this package. The web address below is used
        // when no app handles that scheme.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it in a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }

    }

    public void goLogin(View view) {
        // The login state decides the target: the member screen when logged in, the login screen
        // otherwise.
        if (MemberManager.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString(Configs.Bundle_Title, getString(R.string.member_title));
            openActivity(MemberActivity.class, bundle);
            onBackPressed();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(Configs.Bundle_Title, getString(R.string.dialog_positive_login));
            openActivity(LoginActivity.class, bundle);
            onBackPressed();
        }
    }


    private void initAd() {
        LogUtil.Loge("Ad", "initAd");

        if (adRequest == null) {
            adRequest = new AdManagerAdRequest.Builder().build();
        }
        // The bottom banner container is shown only after an ad loads and is hidden again on any
        // failure.
        binding.ads.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                LogUtil.Loge("Ad", "home onAdLoaded");
                binding.bottomBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                LogUtil.Loge("Ad", "onAdFailedToLoad: " + adError.toString());
                binding.bottomBanner.setVisibility(View.GONE);

            }
        });
        // getAdSize() is offered first, and the standard BANNER size is accepted as a second size.
        binding.ads.setAdSizes(getAdSize(), AdSize.BANNER);
        binding.ads.loadAd(adRequest);
    }

    private void checkLogin() {
        if (MemberManager.getInstance().isLogin()) {
            binding.navHeader.name.setText(MemberManager.getInstance().getUserProfile().getFullName());
            loadImage(Constants.ImageType.Type.circular, binding.navHeader.memberIcon, MemberManager.getInstance().getUserProfile().getImageUrl());
        } else {
            // Logged-out state clears the name and restores the default icon, so a logout is not
            // left showing the old profile.
            binding.navHeader.name.setText("");
            binding.navHeader.memberIcon.setImageDrawable(getResources().getDrawable(R.drawable.default_member_icon));
        }
    }

    @Override
    public void onListFragmentInteraction(Class activiyName, View view, T item) {
        Intent intent = new Intent();
        intent.setClass(this, activiyName);
        ActivityOptionsCompat options = null;
        // An image view gets a shared-element transition under the image name. A text view also
        // passes its text as the title. Any other view gets no animation, and the options stay
        // null.
        if (view instanceof ImageView) {
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                    new Pair<View, String>(view, Constants.SharedElement.image));
        } else if (view instanceof TextView) {
            TextView titstView = (TextView) view;
            intent.putExtra(Configs.Bundle_Title, titstView.getText().toString());
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                    new Pair<View, String>(view, Constants.SharedElement.title));
        }
        // For the program info view, item must be a ChannelItem, because the URL is the program
        // info base followed by the current item's progid. This title replaces any title taken
        // from a TextView above.
        if (view.getId() == R.id.program_info) {
            intent.putExtra(Configs.Bundle_WebInfo_key, WebViewActivity.Type.ProgramInfo);
            intent.putExtra(Configs.Bundle_Title, getString(R.string.program_info));
            intent.putExtra(Configs.Bundle_key, ApiConfig.getInstance().getProgramInfo_url() + ((ChannelItem) item).getCurrentItem().getProgid());
        } else {
            // Every other item is passed as the extra, so it must implement Serializable.
            intent.putExtra(Configs.Bundle_key, (Serializable) item);
        }
        ActivityCompat.startActivity(this, intent, options != null ? options.toBundle() : null);
    }


    public void onCloseHomeImage(View view) {
        binding.rlHomeImage.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.Logi("Lin", "onNewIntent");
        String mTotalCate = "";
        if (intent != null) {
            mTotalCate = intent.getStringExtra("host");
        }


        if (!TextUtils.isEmpty(mTotalCate)) {
            try {
                LinkedList<MenuItems> menuItems = ApiConfig.getInstance().getMenu();
                for (int i =0;i<menuItems.size();i++){
                    if (menuItems.get(i).getCategory().equals(mTotalCate)){
                        getTabLayout().getTabAt(i).select();
                        break;
                    }
                }
            } catch (Exception e) {
                LogUtil.Loge(getClass().getSimpleName(), e.toString());
            }
        }
    }
}
