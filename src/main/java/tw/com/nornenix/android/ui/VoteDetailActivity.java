/*
 * Shows the voting screen for one vote as tabs: an options tab always, and a board tab when the
 * vote data has a board. The data either arrives serialized in the launching intent, which builds
 * the tabs at once, or is fetched through VoteInfoDao and bound in LoaderResult before the tabs
 * are built. The same fetch runs again when a child activity returns the finish result code. Back
 * navigation may first show a loaded display ad, and a bottom banner ad loads alongside.
 */
package tw.com.nornenix.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.util.ArrayList;
import java.util.List;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseActivity;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.dao.VoteInfoDao;
import tw.com.nornenix.android.dao.category.VoteInfoData;
import tw.com.nornenix.android.databinding.ActivityVoteDetailBinding;
import tw.com.nornenix.android.ui.fragment.VoteBoardFT;
import tw.com.nornenix.android.ui.fragment.VoteOptionFT;
import tw.com.nornenix.android.utils.DisplayAd;
import tw.com.nornenix.android.utils.LogUtil;
import tw.com.nornenix.android.utils.UiUtility;
import tw.com.nornenix.android.utils.Utility;

/**
 * 投開票
 */

public class VoteDetailActivity<T> extends BaseActivity<T> {

    /**
     * Taken from the intent and reapplied on every resume.
     */
    private String mToolbarTitle;
    private int mVoteId;
    private VoteInfoData mVoteInfoData;

    ActivityVoteDetailBinding binding;

    /**
     * Created in initContent; onBackPressed reads it, so back handling needs initContent to have
     * run.
     */
    private DisplayAd mDisplayAd;
    private boolean fromBackground=false;

    AdManagerAdRequest adRequest = null;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vote_detail);
        mToolbarTitle = getIntent().getStringExtra(Configs.Bundle_Title);
        mVoteId = getIntent().getIntExtra(Configs.Bundle_Vote_ID, -1);
        mVoteInfoData = (VoteInfoData) getIntent().getSerializableExtra(Configs.Bundle_key);
        fromBackground = getIntent().getBooleanExtra(Configs.Bundle_From_Background,false);

        LogUtil.Logv("devtag", "mVoteId:" + mVoteId);
        // With no vote id (-1), neither tabs nor a fetch are set up, so the screen stays without
        // content.
        if (mVoteId != -1) {
            // Data handed over by VoteActivity is bound directly, skipping the request.
            if (mVoteInfoData != null) {
                binding.setData(mVoteInfoData);
                binding.llTitle.setVisibility(View.VISIBLE);
                initUI();
            } else {
                LogUtil.Logv("devtag", "mVoteInfoData == null");
                baseDao = new VoteInfoDao<T>(this)
                        .setParams(String.valueOf(mVoteId));
                DoSync(baseDao);
            }
        }
    }

    @Override
    protected ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getToolbar().setTitle(mToolbarTitle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.Logv("devtag", "votedetail onActivityResult requestCode:" + requestCode + "resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        // Refetches only for a child opened with the openActivity request code that reported the
        // finish result code. Any other result leaves the shown data as it is.
        if (requestCode == Configs.StartActivity_requestCode_openActivity &&
                resultCode == Configs.finishActivity_resultCode) {
            if (mVoteId != -1) {
                baseDao = new VoteInfoDao<T>(this)
                        .setParams(String.valueOf(mVoteId));
                DoSync(baseDao);
            }
        }
    }

    @Override
    protected void initContent() {
        initAd();
        initDisplayAd();
    }

    @Override
    public void onBackPressed() {
        LogUtil.Logv("devtag","votedetail onBackpress~frombackground:"+fromBackground);
        // A loaded ad with isShowDFP true is shown, and this screen finishes without the normal
        // back handling. Otherwise back proceeds normally. In every branch, HomeActivity is opened
        // first when the screen was launched from the background.
        if (mDisplayAd.isLoaded()) {
            if (Utility.isShowDFP()) {
                mDisplayAd.show(this);
                if (fromBackground)
                    openActivity(HomeActivity.class);
                finish(); //showAd, clear current activity
            } else {
                if (fromBackground)
                    openActivity(HomeActivity.class);
                super.onBackPressed();
            }
        } else {
            if (fromBackground)
                openActivity(HomeActivity.class);
            super.onBackPressed();
        }
    }

    @Override
    protected void LoaderResult(T result) {
        if (result instanceof VoteInfoData) {
            mVoteInfoData = (VoteInfoData) result;
            // Status code 204 marks the vote as expired; no tabs are built, and the dialog's only
            // button closes the screen.
            if (mVoteInfoData.getStatuscode_ok() == 204) {
                UiUtility.showDialogOneButton(this,
                        getString(R.string.dialog_title_hint),
                        getString(R.string.dialog_content_vote_expired),
                        getString(R.string.dialog_positive_ok),
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                finish();
                            }
                        }, null, null);
            } else {
                binding.setData(mVoteInfoData);
                binding.llTitle.setVisibility(View.VISIBLE);
                // Each result builds a fresh adapter, so a refetch replaces the tabs with ones
                // holding the new data.
                initUI();
            }
        }
    }
    private  void initAd(){
        // Built once and reused on later calls.
        if (adRequest == null) {
           adRequest = new AdManagerAdRequest.Builder().build();
        }
        binding.ads.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                LogUtil.Loge("Ad", "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                LogUtil.Loge("Ad", "onAdFailedToLoad: "+adError.toString());
                // A failed load hides the whole bottom banner container.
                binding.bottomBanner.setVisibility(View.GONE);
            }
        });
        binding.ads.setAdSizes(getAdSize());
        binding.ads.loadAd(adRequest);
    }

    private void initDisplayAd() {
        mDisplayAd = new DisplayAd(this);
        // Prepared ahead of time with the DFP unit id; onBackPressed only shows it if it has
        // loaded by then.
        mDisplayAd.prepare(getString(R.string.ad_dfp_id));
    }

    private void initUI() {
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), mVoteInfoData);
        binding.viewpager.setAdapter(adapter);
        // Tab labels come from the adapter's getPageTitle, so tabs follow the adapter's fragment
        // order.
        binding.tabLayout.setupWithViewPager(binding.viewpager);

        binding.flTab.setVisibility(View.VISIBLE);
    }

    /**
     * Holds one or two fragments: position 0 is the options tab, and position 1 exists only when
     * the data has a board. mTitleList stays parallel to mFragments, so one position indexes both.
     */
    protected class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> mFragments = new ArrayList<>();
        private List<String> mTitleList = new ArrayList<>();
        /**
         * One Bundle is shared as the arguments of both fragments, so both get the same vote id
         * and vote data.
         */
        private Bundle bundle = new Bundle();

        public MyViewPagerAdapter(FragmentManager fm, VoteInfoData data) {
            // With this behavior, only the current page's fragment reaches the resumed state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            {
                Fragment f = new VoteOptionFT();
                // mVoteId is read from the enclosing activity.
                bundle.putInt(Configs.Bundle_Vote_ID, mVoteId);
                bundle.putSerializable(Configs.Bundle_key, data);
                f.setArguments(bundle);
                mFragments.add(0, f);
                mTitleList.add(getString(R.string.vote_title_option));
            }

            if (data.getHasBoard()) {
                Fragment f1 = new VoteBoardFT();
                f1.setArguments(bundle);
                mFragments.add(1, f1);
                mTitleList.add(getString(R.string.vote_title_board));
            }
        }

        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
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
            return mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every item as changed makes the ViewPager recreate its pages whenever the
            // data set is notified as changed.
            return POSITION_NONE;
        }
    }
}
