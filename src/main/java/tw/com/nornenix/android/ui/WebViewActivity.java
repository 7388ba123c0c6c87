/*
 * Shows web content on a screen with a toolbar. The content is either a URL from the launching
 * intent or, for the about type, HTML text fetched by a data loader. The intent's type extra picks
 * the layout in initView, and that choice decides which binding supplies the toolbar, progress bar
 * and WebView. initContent then sets up the WebView, reads the title, background flag and URL
 * extras, and either loads the URL or starts the about loader, whose result arrives in
 * LoaderResult. A WebViewClient sends each tapped link to the WebView or to another app and
 * records it in a list, which onBackPressed checks to choose between going back in page history
 * and closing the screen.
 */
package tw.com.nornenix.android.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.MobileAds;

import java.net.URISyntaxException;
import java.util.LinkedList;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.ApiConfig;
import tw.com.nornenix.android.basic.BaseActivity;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.Constants;
import tw.com.nornenix.android.dao.AboutUsDao;
import tw.com.nornenix.android.dao.category.AboutUsData;
import tw.com.nornenix.android.dao.entity.ChannelItem;
import tw.com.nornenix.android.databinding.ActivityAboutBinding;
import tw.com.nornenix.android.databinding.ActivityWebviewBinding;
import tw.com.nornenix.android.utils.LogUtil;

/**
 * The type parameter T is passed through to BaseActivity and to the about loader; LoaderResult
 * acts only when the result is an AboutUsData.
 */
public class WebViewActivity<T> extends BaseActivity<T> {

    /**
     * Holds either the webview or the about layout binding, set once in initView; the getters
     * below pick the downcast by checking its class.
     */
    ViewDataBinding binding;

    /**
     * Screen kinds read from the intent; each one decides the layout and how a back press behaves.
     */
    public enum Type {
        ProgramInfo,
        program,
        about,
        other
    }

    /**
     * initView replaces this with the intent value, or other when the extra is absent, so
     * onBackPressed never switches on null.
     */
    Type type = Type.program;
    WebView webView;
    String mtitle = "";

    /**
     * Each URL the link handler sees, including links handed to other apps; onBackPressed compares
     * its size against a per-type threshold before going back in history.
     */
    LinkedList<String> items;
    String termsHtml = "<body><div style='font-size:150%;color:rgba(51,51,51,0.7)'><p>1. 您必須是會員方可參與聊天、留言與投票。</p><p>2. 請勿發布任何誹謗、侮辱、具威脅性、攻擊性、不雅、猥褻、不實、違反公共秩序或善良風俗之不法文字、圖片或連結， 亦勿一再重複傳送相近之內容，凡違反規定者，一經發現，將禁止發言，嚴重者則直接刪除會員帳號。若欲檢舉不當發言，請將擷圖畫面寄至 客服信箱 : <a href='mailto:service@mail.example' target='_blank' style='color:rgb(54,172,210);text-decoration:none;'>service@mail.example</a></p><p>3. 少數節目未取得網路播映權，本頻道直播內容與電視不同，感謝您的理解與支持。</p><p>4. 範例線上使用 cookie 與其他追蹤技術為您提供更好的使用體驗， 若您繼續使用我們的服務，表示您確認並同意我們的<a href='https://www.site.example/privacy_policy.aspx' target='_blank' style='color:rgb(54,172,210);text-decoration:none;'>隱私權政策</a> 。</p></div></body>";

    /**
     * Set from an intent extra; when true, leaving a ProgramInfo or other screen also opens
     * HomeActivity.
     */
    private boolean fromBackground = false;

    @Override
    protected void initView() {
        // Any type other than about, including a missing extra, gets the plain webview layout; a
        // missing extra is taken as other.
        type = (Type) getIntent().getSerializableExtra(Configs.Bundle_WebInfo_key);
        if (type == null) type = Type.other;
        if (type == Type.about) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        }

        if (binding instanceof ActivityWebviewBinding) {
            webView = ((ActivityWebviewBinding) binding).webview;
        } else {

            // The about layout sizes its icon to 7/18 of the screen width, and the integer
            // division runs first: a width of 1080 px gives 60 * 7 = 420 px, and a width of 1000
            // px gives 55 * 7 = 385 px.
            webView = ((ActivityAboutBinding) binding).webview;
            ((ActivityAboutBinding) binding).icon.getLayoutParams().height = (getDisplayMetrics().widthPixels / 18) * 7;
            ((ActivityAboutBinding) binding).tvNielsen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens OptOutActivity with a fixed title in the bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString(Configs.Bundle_Title, "關於尼爾森");
                    openActivity(OptOutActivity.class, bundle);
                }
            });
        }
    }

    @Override
    protected ProgressBar getProgressBar() {
        // Valid only after initView has set binding; any binding that is not the webview one is
        // treated as the about binding.
        if (binding instanceof ActivityWebviewBinding) {
            return ((ActivityWebviewBinding) binding).progressBar;
        } else {
            return ((ActivityAboutBinding) binding).progressBar;
        }
    }

    @Override
    protected Toolbar getToolbar() {
        if (binding instanceof ActivityWebviewBinding) {
            return ((ActivityWebviewBinding) binding).toolbar;
        } else {
            return ((ActivityAboutBinding) binding).toolbar;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getToolbar().setTitle(mtitle);

        // The enter transition postponed in initContent resumes here only when there is a title.
        // The title view gets the shared element name first so the transition can match it.
        if (!TextUtils.isEmpty(mtitle)) {
            ViewCompat.setTransitionName(getTitleView(), Constants.SharedElement.title);
            startPostponedEnterTransition();
        }

        if (webView != null) {
            // Timers are paused in onPause and resumed here; pauseTimers acts on every WebView in
            // the process, so the two calls must stay paired.
            webView.onResume();
            webView.resumeTimers();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }


    @Override
    protected void initContent() {

        if (getIntent() != null) {

            // Lets an HTTPS page load some HTTP subresources under the platform's compatibility
            // rules.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            postponeEnterTransition();

            items = new LinkedList<>();
            // A missing title extra leaves mtitle empty, which also skips the shared transition in
            // onResume.
            if (getIntent().getStringExtra(Configs.Bundle_Title) != null) {
                mtitle = getIntent().getStringExtra(Configs.Bundle_Title);
            }
            fromBackground = getIntent().getBooleanExtra(Configs.Bundle_From_Background, false);
            Object extra = getIntent().getExtras().get(Configs.Bundle_key);

            // The main extra may be a URL string or a ChannelItem. For a ChannelItem, the URL is
            // the configured program info address with the current item's program id appended. Any
            // other value leaves the URL empty.
            String url = "";
            if (extra instanceof String) {
                url = (String) extra;
            } else if (extra instanceof ChannelItem) {
                url = ApiConfig.getInstance().getProgramInfo_url() + ((ChannelItem) extra).getCurrentItem().getProgid();
            }

            LogUtil.Loge(getClass().getSimpleName(), "url: " + url);
            webView.getSettings().setJavaScriptEnabled(true);
            MobileAds.registerWebView(webView);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                // Every URL is added to items before it is routed. The method always returns true,
                // so the WebView never follows a link on its own: a URL shows in it only through
                // the explicit loadUrl calls below, and every other URL goes to another app or is
                // dropped.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtil.Loge(getClass().getSimpleName(), "shouldOverrideUrlLoading");
                    items.add(url);
                    LogUtil.Loge("url", url);
                    if (url.startsWith("fb://") || url.startsWith("https://www.facebook.com/")) {
                        // Dialog links go straight to whatever app handles the URL.
                        if (url.startsWith("https://www.facebook.com/dialog")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } else {
                            // Open in the Facebook app when it is installed and enabled, otherwise in the WebView
                            try {
                                // getPackageInfo throws NameNotFoundException when the app is
                                // absent, which lands in the catch and loads the page in the
                                // WebView instead.
                                PackageInfo info = getPackageManager().getPackageInfo("com.facebook.katana", 0);
                                ApplicationInfo appInfo = info.applicationInfo;
                                if (info == null || !appInfo.enabled) {
                                    view.loadUrl(url.replace("fb://page/", "https://www.facebook.com/"));
                                } else {
                                    if (url.startsWith("https://www.facebook.com/")) {
                                        url = "fb://facewebmodal/f?href=" + url;
                                    }
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    startActivity(intent);
                                }

                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                view.loadUrl(url.replace("fb://page/", "https://www.facebook.com/"));
                            } catch (ActivityNotFoundException e) {
                                // When no activity accepts the link, it falls back to the WebView
                                // the same way.
                                view.loadUrl(url.replace("fb://page/", "https://www.facebook.com/"));
                            }
                        }
                    } else if (url.startsWith("https://www.youtube.com/") || url.startsWith("http://www.youtube.com/")) {
                        // Video site links open outside the WebView.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else if (url.startsWith("https://www.4gtv.tv/")) {
                        // Links under this site also leave the WebView.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else if (url.startsWith("mailto:")) {
                        // SENDTO with a mailto URI lets only mail apps answer.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // no mail app: the link does nothing
                        }
                    } else if (url.startsWith("intent")) {
                        Intent intent = null;
                        try {
                            intent = Intent.parseUri(url, 0);
                            // Web content may only start browsable activities, never a chosen component
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                            // A malformed intent URI is handed to the WebView unchanged.
                            view.loadUrl(url);
                        } catch (ActivityNotFoundException e) {
                            // No app takes it: the page's fallback opens, when the link names one.
                            String fallback = intent.getStringExtra("browser_fallback_url");
                            if (fallback != null) view.loadUrl(fallback);
                        }
                    } else {
                        LogUtil.Logi("Dev", "loadUrl");
                        // Every other URL loads in this WebView.
                        view.loadUrl(url);
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    LogUtil.Loge("finish", url);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    return super.shouldInterceptRequest(view, url);
                }
            });

            // The about screen ignores the URL; its content comes from AboutUsDao through DoSync
            // and then LoaderResult.
            if (type == Type.about) {
                baseDao = new AboutUsDao<T>(this);
                DoSync(baseDao);
            } else {
                webView.loadUrl(url);
            }

        }
    }

    @Override
    protected void LoaderResult(T result) {
        if (result instanceof AboutUsData) {
            // The about text is a body fragment; getHtmlData wraps it into a full page before
            // loadData renders it as UTF-8 HTML.
            webView.loadData(getHtmlData(((AboutUsData) result).getAbout_text()), "text/html; charset=utf-8", "utf-8");
        }
    }

    @Override
    public void onBackPressed() {
        switch (type) {
            case program:
                // For program, the first two recorded URLs count as the start, so history goes
                // back only when three or more are recorded. With a size of 3, one press drops the
                // last entry and goes back; at a size of 2, the screen closes.
                if (items.size() > 2) {
                    items.removeLast();
                    webView.goBack();
                } else {
                    webView.setVisibility(View.INVISIBLE);
                    super.onBackPressed();
                }
                break;
            case ProgramInfo:
                // ProgramInfo goes back from a size of two; with one recorded URL or none, the
                // screen closes.
                if (items.size() > 1) {
                    items.removeLast();
                    webView.goBack();
                } else {
                    webView.setVisibility(View.INVISIBLE);
                    super.onBackPressed();
                    // A screen opened with the background flag opens HomeActivity after closing.
                    if (fromBackground) {
                        openActivity(HomeActivity.class);
                    }
                }
                break;
            case about:
                // The WebView is hidden before the activity finishes.
                webView.setVisibility(View.INVISIBLE);
                super.onBackPressed();
                break;
            case other:
                webView.setVisibility(View.INVISIBLE);
                super.onBackPressed();
                if (fromBackground) {
                    openActivity(HomeActivity.class);
                }
                break;
        }
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport fixes the page to the device width with zoom off, and images shrink to fit
        // that width while keeping their aspect ratio.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return head + bodyHTML + "</html>";
    }

}
