/*
 * Shows the introduction of one vote. The vote id and title come from the launching intent, and
 * the vote's data is fetched through VoteInfoDao. LoaderResult then binds that data and loads the
 * header image, or shows an expiry dialog that closes the screen. onGoVote hands the loaded data
 * on to VoteDetailActivity. A banner ad loads alongside, and the static sActivity points at the
 * live instance until it is destroyed.
 */
package tw.com.nornenix.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseActivity;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.Constants;
import tw.com.nornenix.android.dao.VoteInfoDao;
import tw.com.nornenix.android.dao.category.VoteInfoData;
import tw.com.nornenix.android.databinding.ActivityVoteBinding;
import tw.com.nornenix.android.utils.LogUtil;
import tw.com.nornenix.android.utils.UiUtility;

public class VoteActivity<T> extends BaseActivity<T> {

    /**
     * Toolbar title; it starts as the intent's title and is replaced by the preparation title when
     * the vote is not open.
     */
    private String mTitle;
    /**
     * Stays -1 when the intent carried no vote id, and then no data is requested.
     */
    private int mVoteId;
    private VoteInfoData mVoteInfoData;


    ActivityVoteBinding binding;
    public static Activity sActivity;

    AdManagerAdRequest adRequest = null;
    /**
     * Set from the intent flag; when true, back navigation also opens HomeActivity, and the flag
     * is forwarded to VoteDetailActivity.
     */
    private boolean fromBackground=false;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vote);
        mTitle = getIntent().getStringExtra(Configs.Bundle_Title);
        mVoteId = getIntent().getIntExtra(Configs.Bundle_Vote_ID, -1);
        LogUtil.Logv("devtag", "voteID:"+mVoteId);
        fromBackground = getIntent().getBooleanExtra(Configs.Bundle_From_Background,false);
        // Sizes the image to 3/4 of the screen width. The division truncates first, so a
        // 1082-pixel width gives 1082/4 = 270, times 3 = 810.
        binding.ivVote.getLayoutParams().height=getResources().getDisplayMetrics().widthPixels/4*3;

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
        // This runs on every resume; mTitle holds the preparation title once LoaderResult has set
        // it.
        getToolbar().setTitle(mTitle);
    }

    @Override
    protected void initContent() {
        // The static field keeps a reference to this instance until it is destroyed.
        sActivity = this;
        initAd();
        if (mVoteId != -1) {
            baseDao = new VoteInfoDao<T>(this)
                    .setParams(String.valueOf(mVoteId));
            DoSync(baseDao);
        }
    }

    @Override
    protected void LoaderResult(T result) {
        if (result instanceof VoteInfoData) {
            GaTracker.getInstance().view(this,"vote-intro："+ ((VoteInfoData) result).getFsTitle());
            mVoteInfoData = (VoteInfoData) result;
            // Status code 204 means the vote has expired: nothing is bound, and the dialog's only
            // button closes this screen.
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
                LogUtil.Logi("voteinfo", ((VoteInfoData) result).getFsTitle());
                LogUtil.Logv("voteinfo", "isOpen:"+mVoteInfoData.getIsOpen());
                // Setting the toolbar here covers a result that arrives after onResume has already
                // run.
                if (!mVoteInfoData.getIsOpen()) {
                    mTitle = getString(R.string.vote_title_preparation);
                    getToolbar().setTitle(mTitle);
                }
                binding.setData(mVoteInfoData);
                loadImage(Constants.ImageType.Type.general,
                        binding.ivVote,
                        mVoteInfoData.getFsImage());
                binding.llTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only while it still points at this instance, so a newer
        // VoteActivity that replaced it keeps its own.
        if (sActivity == this) sActivity = null;
    }

    @Override
    public void onBackPressed() {
        // When launched from the background, HomeActivity is opened after the normal back
        // handling.
        super.onBackPressed();
        if (fromBackground)
            openActivity(HomeActivity.class);
    }

    public void onGoVote(View view) {
        // Does nothing while the vote is not open. The data is passed along so VoteDetailActivity
        // can skip its own fetch, and this screen then finishes.
        if (mVoteInfoData.getIsOpen()) {
            Bundle bundle = new Bundle();
            bundle.putString(Configs.Bundle_Title, getString(R.string.vote_title_processing));
            bundle.putSerializable(Configs.Bundle_key, mVoteInfoData);
            bundle.putInt(Configs.Bundle_Vote_ID, mVoteId);
            bundle.putBoolean(Configs.Bundle_From_Background, fromBackground);
            openActivity(VoteDetailActivity.class, bundle);
            finish();
        }
    }

    private void initAd() {
        // Built once and reused if initAd runs again.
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
                LogUtil.Loge("Ad", "onAdFailedToLoad: " + adError.toString());
                // A failed load hides the whole bottom banner container.
                binding.bottomBanner.setVisibility(View.GONE);
            }
        });
        binding.ads.setAdSizes(getAdSize());
        binding.ads.loadAd(adRequest);
    }
}
