/*
 * Shows the SDK's opt-out page in a WebView and reports the user's choice back to the SDK.
 * initContent reads the title, sets up the WebView, creates the AppSdk through NielsenInit and
 * loads the URL the SDK supplies. onResume and onPause resume and pause the WebView along with the
 * activity, and onDestroy closes the SDK. The enter transition is postponed in initContent and
 * started in onResume once the title is set.
 */
package tw.com.nornenix.android.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetia.app.sdk.AppSdk;
import com.torvetia.app.sdk.IAppNotifier;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseActivity;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.Constants;
import tw.com.nornenix.android.databinding.ActivityOptoutBinding;
import tw.com.nornenix.android.dcr.NielsenInit;
import tw.com.nornenix.android.utils.LogUtil;

public class OptOutActivity<T> extends BaseActivity<T> implements IAppNotifier {

    /**
     * Held as the generic binding type and cast to ActivityOptoutBinding at each use.
     */
    ViewDataBinding binding;
    WebView webView;
    String mtitle = "";
    /**
     * Created in initContent and closed and cleared in onDestroy. The WebView client reads it on
     * each navigation.
     */
    AppSdk appSdk;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_optout);
        // Cached here so the lifecycle methods can pause and resume it. initContent relies on it
        // being set.
        webView = ((ActivityOptoutBinding) binding).webView;
    }

    @Override
    protected ProgressBar getProgressBar() {
        return ((ActivityOptoutBinding) binding).progressBar;
    }

    @Override
    protected Toolbar getToolbar() {
        return ((ActivityOptoutBinding) binding).toolbar;
    }

    @Override
    public void onResume() {
        super.onResume();
        getToolbar().setTitle(mtitle);
        // The shared-element name is given to the title view only when a title exists.
        if (!TextUtils.isEmpty(mtitle)) {
            ViewCompat.setTransitionName(getTitleView(), Constants.SharedElement.title);
            startPostponedEnterTransition();
        }
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    /**
     * SDK events are accepted and ignored.
     */
    @Override
    public void onAppSdkEvent(long timestamp, int code, String description) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            // pauseTimers is process-wide and stops timers for every WebView, so onResume has to
            // resume them again.
            webView.pauseTimers();
        }
    }

    @Override
    protected void initContent() {
        // With no intent, the WebView is left blank and no SDK is created.
        if (getIntent() != null) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            postponeEnterTransition();
            if (getIntent().getStringExtra(Configs.Bundle_Title) != null) {
                mtitle = getIntent().getStringExtra(Configs.Bundle_Title);
            }

            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    LogUtil.Loge("finish", url);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    return super.shouldInterceptRequest(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // A navigation started from inside the page is the user's choice, which the
                    // SDK records. Returning true cancels it, so the WebView only ever shows the
                    // URL loaded below.
                    appSdk.userOptOut(url);
                    return true;
                }
            });
            // The SDK is created after the client is set but before loadUrl. appSdk is therefore
            // assigned before any navigation can reach shouldOverrideUrlLoading.
            NielsenInit nielsenInit = new NielsenInit();
            appSdk = nielsenInit.initAppSdk(getApplicationContext(), this);
            String optOutUrl = appSdk.userOptOutURLString();
            Log.i("OptOutActivity", optOutUrl);
            webView.loadUrl(optOutUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appSdk != null) {
            appSdk.close();
            appSdk = null;
        }
    }

    /**
     * No DAO is started here, so there is nothing to handle.
     */
    @Override
    protected void LoaderResult(T data) {
    }

}
