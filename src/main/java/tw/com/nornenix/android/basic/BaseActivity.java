/*
 * Abstract base for the app's screens, typed by the result type T of its loaders. onCreate makes
 * the status bar transparent, then calls the subclass hooks initView, getProgressBar and
 * getToolbar in that order, and, except for tab screens, sets up the toolbar and calls
 * initContent. Data requests go through DoSync, which starts one CustomLoader per DAO;
 * onLoadFinished hides the progress bar and either hands the result to LoaderResult or shows an
 * error. Images are loaded through loadImage, whose callbacks hold and release the enter
 * transition. While started, the screen listens for local "UpdateToken" and "Push" broadcasts.
 */
package tw.com.nornenix.android.basic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.snackbar.Snackbar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.Constants;
import tw.com.nornenix.android.config.SharedPreference;
import tw.com.nornenix.android.dao.BaseDao;
import tw.com.nornenix.android.dao.category.ResponseErr;
import tw.com.nornenix.android.dao.entity.BannerItem;
import tw.com.nornenix.android.dao.entity.ChannelItem;
import tw.com.nornenix.android.https.CustomHttpURLConnection;
import tw.com.nornenix.android.https.CustomLoader;
import tw.com.nornenix.android.https.Jsonserialize;
import tw.com.nornenix.android.ui.HomeActivity;
import tw.com.nornenix.android.ui.ProgramListActivity;
import tw.com.nornenix.android.ui.VoteActivity;
import tw.com.nornenix.android.ui.WebViewActivity;
import tw.com.nornenix.android.ui.dialog.DialogActivity;
import tw.com.nornenix.android.ui.manager.SettingManager;
import tw.com.nornenix.android.ui.player.PlayerActivity;
import tw.com.nornenix.android.ui.player.PlayerActivityVertical;
import tw.com.nornenix.android.utils.LogUtil;
import tw.com.nornenix.android.utils.UiUtility;
import tw.com.nornenix.android.utils.Utility;

public abstract class BaseActivity<T> extends AppCompatActivity implements
        LoaderManager.LoaderCallbacks<T>, ImageLoadingListener {

    /**
     * Refilled on each getDisplayMetrics call rather than computed once.
     */
    private DisplayMetrics dm;
    /**
     * Created on the first showToast call and reused for later messages.
     */
    private ShowToast toast = null;

    /**
     * Filled from getProgressBar in onCreate; also serves as the anchor view for every snackbar,
     * so null changes how messages are shown.
     */
    private ProgressBar progressBar;
    protected BaseDao baseDao;
    /**
     * Package-private so same-package code can reach it; getTitleView searches its children.
     */
    Toolbar mToolbar = null;

    /**
     * Called first in onCreate, before getProgressBar and getToolbar, so views those two return
     * should already exist when it finishes.
     */
    protected abstract void initView();

    /**
     * Called at the end of onCreate and again by the retry action of showNetworkError, so it
     * should be safe to run more than once.
     */
    protected abstract void initContent();

    /**
     * May return null: showSnackbar then falls back to a Toast or shows nothing, but
     * showNetworkError needs a real view.
     */
    protected abstract ProgressBar getProgressBar();

    /**
     * Returning null skips setToolbar, and getTitleView then returns null.
     */
    protected abstract Toolbar getToolbar();

    // called with the result of every request
    protected abstract void LoaderResult(T data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These two screens keep their own status bar look; every other subclass gets a
        // transparent bar with content laid out underneath it, and can use getStatusBar for the
        // inset.
        if (!(this instanceof ProgramListActivity || this instanceof WebViewActivity)) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.TRANSPARENT);
        }

        initView();
        progressBar = getProgressBar();
        mToolbar = getToolbar();
        // Tab screens stop here and skip setToolbar and initContent, so BaseTabActivity has to do
        // both itself.
        if (this instanceof BaseTabActivity) {
            return;
        }

        if (mToolbar != null) {
            setToolbar(mToolbar);
        }
        initContent();
    }

    protected void setToolbar(Toolbar mToolbar) {
        setSupportActionBar(mToolbar);
        // Shows the up arrow; the click listener below routes it to onBackPressed, so it finishes
        // this screen instead of navigating to a parent.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Clears the default title, leaving the toolbar without the activity label.
        setTitle("");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both receivers are registered only between onStart and onStop, so broadcasts sent while
        // the screen is stopped are not received by it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mTokenMessageReceiver, new IntentFilter("UpdateToken"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mPushBroadcastReceiver, new IntentFilter("Push"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mTokenMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPushBroadcastReceiver);
    }


    @Override
    public void onBackPressed() {
        // Finishes after any shared-element return transition has run instead of closing at once.
        ActivityCompat.finishAfterTransition(this);
    }


    protected void showNetworkError() {
        // Stays until dismissed; the retry action runs initContent again.
        Snackbar.make(progressBar, getString(R.string.miss_connect), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initContent();
                    }
                }).show();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        LogUtil.Loge("openActivity", cls.getName());

        // Only logs when the vertical player is opened; the intent is started the same way for
        // every class.
        if (cls.getName().equals(PlayerActivityVertical.class.getName())) {
            Log.v("openActivity", "equal");
        }
        startActivity(intent);
    }

    public void showDefaultPlayerDialog(final Bundle bundle) {
        // When the player-type preference is set, the saved fullscreen choice picks the player
        // directly; otherwise the user is asked and the answer is saved.
        if (SharedPreference.getPlayerType()) {
            if (SettingManager.getInstance().getVideoFullscreen()) {
                // An already running player of the same kind is finished through its static
                // sActivity before a new one opens, so at most one of that kind stays.
                if (Utility.isActivityExists(getPackageName(), PlayerActivity.class.getName()) && PlayerActivity.sActivity != null) {
                    PlayerActivity.sActivity.finish();
                }
                openActivity(PlayerActivity.class, bundle);
            } else {
                if (Utility.isActivityExists(getPackageName(), PlayerActivityVertical.class.getName()) && PlayerActivityVertical.sActivity != null) {

                    PlayerActivityVertical.sActivity.finish();
                }
                openActivity(PlayerActivityVertical.class, bundle);
            }
        } else {
            String[] listItems = getResources().getStringArray(R.array.player_choose);
            UiUtility.showDialogList(this, getString(R.string.player_choose_title), listItems, true, new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                    // Item 0 opens the fullscreen player and item 1 the vertical one, and each
                    // also saves that choice to SettingManager; here the player-type preference
                    // itself is left unchanged.
                    switch (i) {
                        case 0:
                            // 全螢幕
                            LogUtil.Logv("etangel", "全螢幕");
                            openActivity(PlayerActivity.class, bundle);
                            SettingManager.getInstance().setVideoFullscreen(true);
                            break;
                        case 1:
                            // 直式版面
                            LogUtil.Logv("etangel", "直式版面");
                            openActivity(PlayerActivityVertical.class, bundle);
                            SettingManager.getInstance().setVideoFullscreen(false);
                            break;
                    }
                }
            }, null, null);

        }
    }

    public void openActivityForResult(Class<?> cls) {
        openActivityForResult(cls, null);
    }

    public void openActivityForResult(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Every call uses the same request code from Configs, so onActivityResult cannot tell
        // these launches apart by code.
        startActivityForResult(intent, Configs.StartActivity_requestCode_openActivity);
    }

    protected void showToast(String message) {
        if (toast == null) {
            toast = new ShowToast();
        }
        toast.Show(this, message);
    }

    protected void showAlert(String AlertTitle, String AlertMessage) {
        new AlertDialog.Builder(this).setTitle(AlertTitle)
                .setMessage(AlertMessage)
                .setNeutralButton(android.R.string.ok, null).show();
    }

    public void goBack(View v) {
        onBackPressed();
    }

    protected DisplayMetrics getDisplayMetrics() {
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; returns 0 when that resource is
     * not found.
     */
    public int getStatusBar() {
        int result = 0;
        int resourceId = getApplicationContext().getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public void loadImage(Constants.ImageType.Type type, ImageView view, String path) {
        // The tag carries the shape to onLoadingComplete, which casts it back, so the view's tag
        // must not be used for anything else.
        view.setTag(type);
        if (path.contains("http"))
            ImageLoader.getInstance().displayImage(path, view, this);
        else
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(path), view, this);
    }

    @Override
    public void onLoadingStarted(String s, View view) {
        LogUtil.Loge(getComponentName().getShortClassName(), "onLoadingStarted");
        // Holds the enter transition until the image is ready; the failed, complete and cancelled
        // callbacks each resume it so the screen does not stay frozen.
        postponeEnterTransition();
    }


    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        LogUtil.Loge(getComponentName().getShortClassName(), "onLoadingFailed:" + (BaseActivity.this.getClass().getSimpleName()));
        startPostponedEnterTransition();
        // A failed load on the dialog screen hides its image area rather than leaving it empty.
        if (BaseActivity.this.getClass().getSimpleName().equals("DialogActivity")) {
            DialogActivity.goneImage();
        }
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        LogUtil.Loge(getComponentName().getShortClassName(), "onLoadingComplete");
        // The tag set in loadImage picks the drawing: round gives 20 px corners, general sets the
        // bitmap as is, and circular crops it to a circle.
        switch ((Constants.ImageType.Type) view.getTag()) {
            case round:
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                drawable.setAntiAlias(true);
                drawable.setCornerRadius(20.0f);
                ((ImageView) view).setImageDrawable(drawable);
                break;
            case general:
                ((ImageView) view).setImageBitmap(bitmap);
                break;
            case circular:
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                circularBitmapDrawable.setCircular(true);
                ((ImageView) view).setImageDrawable(circularBitmapDrawable);
                break;
        }
        startPostponedEnterTransition();
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
        LogUtil.Loge(getClass().getSimpleName(), "onLoadingCancelled");
        startPostponedEnterTransition();
    }

    /**
     * Returns the first TextView child of the toolbar, which usually holds the title; null when
     * there is no toolbar or no such child.
     */
    public TextView getTitleView() {
        TextView toolbarTextView = null;

        if (mToolbar != null)

            for (int i = 0; i < mToolbar.getChildCount(); i++) {

                View view = mToolbar.getChildAt(i);
                if (view instanceof TextView) {

                    toolbarTextView = (TextView) view;
                    break;
                }
            }
        return toolbarTextView;

    }


    /**
     * Uses a long snackbar on the progress bar when one exists, otherwise a long Toast.
     */
    public void showSnackbar(String message) {
        if (progressBar != null) {
            final Snackbar snackbar = Snackbar.make(progressBar, message, Snackbar.LENGTH_LONG);
            snackbar.show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The retry action calls onContentChanged so the given loader fetches again; without a
     * progress bar nothing is shown.
     */
    public void showSnackbar(String message, String action_text, final Loader<T> loader) {
        if (progressBar != null) {
            final Snackbar snackbar = Snackbar.make(progressBar, message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(action_text, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loader.onContentChanged();
                }
            });
            snackbar.show();
        }
    }

    /**
     * Shows the progress bar and restarts one loader per DAO, using the DAO's index as loader id.
     * For example, DoSync(a, b) restarts loaders 0 and 1, and a later DoSync(c) replaces loader 0
     * with a request for c.
     */
    public void DoSync(BaseDao... baseDaos) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        if (baseDaos.length != 0) {
            for (int i = 0; i < baseDaos.length; i++) {
                Bundle b = new Bundle();
                b.putSerializable(Configs.Bundle_key, baseDaos[i]);
                // Every request started here passes false for the isLoad flag that onCreateLoader
                // forwards to CustomLoader.
                b.putBoolean(Configs.Bundle_key_isLoad, false);
                getSupportLoaderManager().restartLoader(i, b, this);
            }
        }
    }

    @Override
    public Loader<T> onCreateLoader(int id, Bundle args) {
        // Rebuilds the loader from the bundle written by DoSync, so that bundle must hold the DAO
        // under Bundle_key.
        return new CustomLoader<>(this, (BaseDao) args.getSerializable(Configs.Bundle_key),
                args.getBoolean(Configs.Bundle_key_isLoad));
    }

    @Override
    public void onLoadFinished(Loader<T> loader, T data) {
        // Hidden when any one loader finishes, even if others started by the same DoSync are still
        // running.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // Codes 405, 401, 409 and -998 go to LoaderResult for the subclass to handle; 503 shows a
        // server-error dialog, -999 a no-connection snackbar, and any other code a generic
        // API-error dialog. Data that is not a ResponseErr always goes to LoaderResult.
        if (data instanceof ResponseErr) {
            switch (((ResponseErr) data).getStatus_code()) {
                case 405:
                    LoaderResult(data);
                    break;
                case 401:
                    LoaderResult(data);
                    break;
                case 409:
                    LoaderResult(data);
                    break;
                case -998:
                    LoaderResult(data);
                    break;
                case 503:
                    UiUtility.showDialogOneButton(BaseActivity.this,
                            getString(R.string.dialog_title_server_error),
                            getString(R.string.dialog_content_server_error),
                            "", null, null, null);
                    break;
                case -999:
                    showSnackbar(getString(R.string.miss_connect));
                    break;
                default:
                    UiUtility.showDialogOneButton(BaseActivity.this,
                            "",
                            getString(R.string.dialog_content_api_error),
                            "", null, null, null);
                    break;
            }
        } else {
            LoaderResult(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<T> loader) {

    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner: 1080 px at density
     * 2.625 gives an ad width of 411.
     */
    public AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    /**
     * Maps a fixed set of channel names to their genre label; three names share one label, and any
     * name not listed yields an empty string.
     */
    public String getChannelTypeName(String typeName) {
        String finalTypeName;

        switch (typeName) {
            case "民視第一台":
            case "民視台灣台":
            case "民視":
                finalTypeName = "綜合";
                break;
            case "民視新聞台":
                finalTypeName = "新聞財經";
                break;
            case "民視旅遊台":
                finalTypeName = "生活旅遊時尚";
                break;
            case "民視影劇台":
                finalTypeName = "戲劇、電影與紀錄片";
                break;
            case "民視綜藝台":
                finalTypeName = "音樂綜藝";
                break;
            default:
                finalTypeName = "";
        }
        return finalTypeName;
    }

    /**
     * Routes a deep link: links with the app's own scheme open a screen picked by host, and any
     * other URL is shown whole in WebViewActivity.
     */
    public void onCustomUrl(String url, boolean fromBackground) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        // Strips every slash so the path is a bare id, for example "/123" becomes "123".
        path = path.replace("/", "");

        Intent mIntent = new Intent();
        LogUtil.Logi("Lin", scheme + "," + host + "," + path);
        // 判斷是不是本身ftv的scheme
        if (TextUtils.equals("ftvonline", scheme)) {
            // 判斷path是否為空值,有指定到節目或演員
            // 為空:開啟APP
            // 不為空:依據host指定到正確頁面
            if (TextUtils.isEmpty(path)) {
                // A link with no id opens the home screen and passes the host along; SINGLE_TOP
                // reuses a home screen already on top instead of stacking another.
                LogUtil.Logi("Lin", "onCustomUrl path Empty");
                mIntent.setClass(this, HomeActivity.class);
                mIntent.putExtra("host", host);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mIntent);

            } else {
                LogUtil.Logi("Lin", "onCustomUrl path not Empty");

                Bundle mBundle = new Bundle();
                // program and actor open WebViewActivity on the matching info URL with the id
                // appended, channel plays the channel whose asset id is the path, and votes opens
                // the vote with the path as a number; other hosts do nothing.
                switch (host) {
                    // program
                    // actor
                    // votes
                    // channel
                    case "program":
                        mIntent.setClass(this, WebViewActivity.class);
                        mIntent.putExtra(Configs.Bundle_WebInfo_key, WebViewActivity.Type.ProgramInfo);
                        mIntent.putExtra(Configs.Bundle_Title, getString(R.string.program_info));
                        // For example, a link with host program and path /123 loads the program
                        // info URL followed by "123".
                        mIntent.putExtra(Configs.Bundle_key, ApiConfig.getInstance().getProgramInfo_url() + path);
                        mIntent.putExtra(Configs.Bundle_From_Background, fromBackground);
                        startActivity(mIntent);
                        break;
                    case "actor":
                        mIntent.setClass(this, WebViewActivity.class);
                        mIntent.putExtra(Configs.Bundle_WebInfo_key, WebViewActivity.Type.ProgramInfo);
                        mIntent.putExtra(Configs.Bundle_Title, getString(R.string.actor_content));
                        mIntent.putExtra(Configs.Bundle_key, ApiConfig.getInstance().getActorInfo_url() + path);
                        mIntent.putExtra(Configs.Bundle_From_Background, fromBackground);
                        startActivity(mIntent);
                        break;
                    case "channel":
                        ChannelItem mChannelItem = new ChannelItem();
                        mChannelItem.setFsAssetID(path);
                        mBundle.putSerializable(Configs.Bundle_key, mChannelItem);
                        mBundle.putBoolean(Configs.Bundle_From_Background, fromBackground);
                        // Goes through the player choice, so the user may be asked which player to
                        // use before the channel opens.
                        showDefaultPlayerDialog(mBundle);
                        break;
                    case "votes":
                        mBundle.putString(Configs.Bundle_Title, getString(R.string.vote_title_processing));
                        // The path is parsed as an int vote id, so it must consist of digits.
                        mBundle.putInt(Configs.Bundle_Vote_ID, Integer.valueOf(path));
                        mBundle.putBoolean(Configs.Bundle_From_Background, fromBackground);
                        openActivity(VoteActivity.class, mBundle);
                        break;
                }
            }
        }
        // 如果scheme字串不相同則開啟WebViewActivity顯示內容
        else {
            Bundle bundle = new Bundle();
            // Marked as the "other" page type, which tells WebViewActivity the URL came from
            // outside the app's own scheme.
            bundle.putSerializable(Configs.Bundle_WebInfo_key, WebViewActivity.Type.other);
            bundle.putString(Configs.Bundle_key, url);
            openActivity(WebViewActivity.class, bundle);
        }
    }

    /**
     * Posts this device's push settings to the user/devicepush endpoint off the main thread; the
     * response is only logged.
     */
    static class UpdatePushTask extends AsyncTask<Void, Void, Void> {
        /**
         * Used only to make the request, so it only needs to be valid while doInBackground runs.
         */
        private Context mContext;

        UpdatePushTask(Context context) {
            mContext = context;
        }

        @Override
        protected Void doInBackground(Void... params) {
            String domain = ApiConfig.getInstance().getDomain() + "user/devicepush";
            // {
            //  "fcEnable": true,
            //  "fsToken": "",
            //  "fsDeviceID": "",
            //  "fsPlatform": ""
            // }
            LogUtil.Logi("UpdatePushTask", RequestCacheUtil.getRequestContent(mContext,
                    MemberManager.getInstance().getAuthorization(),
                    domain,
                    Jsonserialize.Json("fcEnable", "fsToken", "fsDeviceID", "fsPlatform", SettingManager.getInstance().getAllowNotify(), SharedPreference.getMessageToken(), SharedPreference.getDeviceId(), "Android"),
                    "json",
                    "list",
                    false,
                    CustomHttpURLConnection.Method.POST));

            return null;
        }
    }

    /**
     * Sends the current push settings to the server each time an "UpdateToken" broadcast arrives
     * while the screen is started.
     */
    private BroadcastReceiver mTokenMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.Logi("mTokenMessageReceiver", "onReceive");
            UpdatePushTask updatePushTask = new UpdatePushTask(context);
            updatePushTask.execute();
        }
    };

    /**
     * Turns the title, desc, image and link extras of a "Push" broadcast into a banner and shows
     * it in DialogActivity; a missing extra leaves that field null.
     */
    private BroadcastReceiver mPushBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.Logi("mPushBroadcastReceiver", "onReceive");
            BannerItem bannerItem = new BannerItem();
            bannerItem.setFsTitle(intent.getStringExtra("title"));
            bannerItem.setFsDesc(intent.getStringExtra("desc"));
            bannerItem.setFsImage(intent.getStringExtra("image"));
            bannerItem.setFsLink(intent.getStringExtra("link"));

            Bundle mBundle = new Bundle();
            mBundle.putSerializable(Configs.Bundle_key, bannerItem);
            openActivity(DialogActivity.class, mBundle);
        }
    };
}
