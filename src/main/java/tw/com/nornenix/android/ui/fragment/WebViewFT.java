/*
 * Shows one web page in a WebView inside a tab activity and routes the links, downloads and shares
 * that come out of it. configRecyclerView reads the address and title from the fragment arguments
 * and sets up scripting, the script bridge, the download listener and link routing. onResume loads
 * the address and onDestroyView tears the view down. Downloads started by the WebView or by page
 * script through shareImage go through a storage permission request into downloadImage, which
 * names a file in the public Downloads folder and runs DownloadTask. The task's result string
 * decides whether the file gets a notification that opens it, goes to a share chooser, or is
 * reported in a toast.
 */
package tw.com.nornenix.android.ui.fragment;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.net.URISyntaxException;
import java.util.List;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseFragment;
import tw.com.nornenix.android.basic.BaseTabActivity;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.custom.CustomWebView;
import tw.com.nornenix.android.databinding.FragmentWebviewBinding;
import tw.com.nornenix.android.https.CustomHttpURLConnection;
import tw.com.nornenix.android.utils.LogUtil;
import tw.com.nornenix.android.utils.PermissionUtils;
import tw.com.nornenix.android.utils.SingleMediaScanner;
import tw.com.nornenix.android.utils.UiUtility;
import tw.com.nornenix.android.utils.Utility;

public class WebViewFT<T> extends BaseFragment<T> implements BaseFragment.BackPressedListener{

    /**
     * Page address taken from the arguments; while it is null, onResume loads nothing.
     */
    String url;
    CustomWebView webView;
    /**
     * Set by a cast in initView, so a host that is not a BaseTabActivity fails there with a
     * ClassCastException.
     */
    BaseTabActivity parentActivity;

    /**
     * Set just before the first load, so later resumes don't reload the page and lose the user's
     * place.
     */
    private boolean isUrlLoaded = false;
    FragmentWebviewBinding binding;

    public static final int FILECHOOSER_RESULTCODE = 1;

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        parentActivity = (BaseTabActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview,container,false);
        webView = binding.webview;
        // Gives the custom view a reference back to this fragment.
        webView.setFragment(this);
        // Turns on hardware acceleration for the whole host window, not only for this view.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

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

    }

    @Override
    public void onResume() {
        super.onResume();
        if(webView != null) {
            LogUtil.Logv("etangel","webviewFT onResume");
            webView.onResume();
            if (url != null) {
                // A WebView that reports no current URL is loaded again even after the first load.
                if(!isUrlLoaded || webView.getUrl() == null) {
                    isUrlLoaded = true;
                    webView.loadUrl(url);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(webView != null) {
            LogUtil.Logv("etangel","webviewFT onPause");
            // Pauses the WebView's extra processing while the fragment is hidden; onResume above
            // resumes it.
            webView.onPause();
        }
    }

    @SuppressLint("JavascriptInterface")
    public class JavaScriptInterface {
        @JavascriptInterface
        public void shareImage(String name,String url){
            LogUtil.Logv("etangel","shareImage:"+url+",name:"+name);
            // A non-null name makes downloadImage treat this as a share, not a plain download; the
            // name's text only reaches the log.
            onSelectDownload(url,name,null,null);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onDestroyView() {
        if (webView != null) {
            LogUtil.Logv("etangel","webviewFT onDestroyView, destroy webview");
            // The view is detached from its parent before it is destroyed, so the layout never
            // holds a destroyed WebView.
            ViewGroup webViewContainer = (ViewGroup) webView.getParent();
            if (webViewContainer != null)
                webViewContainer.removeView(webView);
            webView.stopLoading();
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            webView.destroy();
            // Nulling the field makes onResume and onPause skip the view after this point.
            webView = null;
        }
        super.onDestroyView();
    }

    /**
     * Expects four strings in this order: source URL, destination path, file name and a mode of
     * "download" or "share".
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {

        private String url,destPath,type,fileName;

        @Override
        protected void onPreExecute() {
            LogUtil.Logv("etangel","開始下載");
        }

        @Override
        protected String doInBackground(String... params) {
            url = params[0];
            destPath = params[1];
            fileName = params[2];
            type = params[3];
            // The helper's return value replaces the mode, and onPostExecute branches on it.
            type = CustomHttpURLConnection.DownloadImageFromWebByHttpURLConnection(url, destPath, type);
            LogUtil.Logv("etangel","doInBackground:"+type);
            return type;
        }

        @Override
        protected void onPostExecute(String result) {
            LogUtil.Logv("etangel","完成下載:"+result);
            File file = new File(destPath);
            // "download" scans the file into the media store and posts a notification; "share"
            // scans it and opens a share chooser; "failure" shows a fixed toast.
            switch (result) {
                case "download":
                    new SingleMediaScanner(getContext(), file, "image/*");
                    showNotification(fileName,destPath);
                    break;
                case "failure": {
                    Toast.makeText(getContext(), "檔案下載失敗，請在試ㄧ次", Toast.LENGTH_SHORT).show();
                    break;
                }
                case "share": {
                    new SingleMediaScanner(getContext(), file, "image/*");
                    shareIntentAfterDownload(destPath);
                    break;
                }
                // Any other result string is shown to the user as it is.
                default:
                    Toast.makeText(getContext(),result, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    public void onSelectDownload(String url,String filename,String contentDisposition,String mimetype) {

        // Requests the storage permission group. The rationale dialog lets the user retry or give
        // up. When the permission is granted, downloadImage runs.
        PermissionUtils.permission("android.permission-group.STORAGE"
        ).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final ShouldRequest shouldRequest) {
                String message = getString(R.string.permission_rationale_message);
                UiUtility.showDialogTwoButton(getContext(),
                        getString(R.string.permission_title),
                        message,
                        getString(R.string.ok),
                        (dialog, which) -> shouldRequest.again(true),
                        getString(R.string.cancel),
                        (dialog, which) -> shouldRequest.again(false), null,null);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                downloadImage(url,filename,contentDisposition,mimetype);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // A denial that can still be asked again does nothing; only a permanent denial
                // offers a shortcut to the app's settings screen.
                if (!permissionsDeniedForever.isEmpty()) {
                    UiUtility.showDialogTwoButton(getContext(),
                            getString(R.string.permission_title_denied),
                            getString(R.string.permission_denied_forever_message),
                            getString(R.string.setting),
                            (dialog, which) -> PermissionUtils.launchAppDetailsSettings(),
                            getString(R.string.cancel),null,null,null);
                }
            }
        }).request();
    }

    @Override
    protected void configRecyclerView() {

        // Without arguments no setup happens at all: no address, no scripting, no link routing and
        // no postponed transition start.
        if(getArguments()!=null){
            url = getArguments().getString(Configs.Bundle_key);
            String title = getArguments().getString(Configs.Bundle_Title);
            GaTracker.getInstance().view(getActivity(),title);
            LogUtil.Logv("etangel","webFT:"+title);
            LogUtil.Loge("etangel","Url: "+url);
            webView.getSettings().setJavaScriptEnabled(true);
            // Registers the WebView with the Mobile Ads SDK so ads shown in the page can work with
            // the app's ad setup.
            MobileAds.registerWebView(webView);
            webView.addJavascriptInterface(new JavaScriptInterface(), "webview");
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    // Passes a null name, so WebView-initiated downloads are saved as plain
                    // downloads and announced with a notification.
                    onSelectDownload(downloadUrl,null,contentDisposition,mimetype);
                }
            });

            webView.setWebViewClient(new WebViewClient(){

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                }
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    LogUtil.Logi("etangel","shouldOverrideUrlLoading:"+url);

                    if(url.startsWith("fb://") || url.startsWith("https://www.facebook.com/")){
                        // Facebook dialog links always open outside the app.
                        if(url.startsWith("https://www.facebook.com/dialog")){
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } else {
                            try {
                                // Looks up the Facebook app package. If it is not installed,
                                // NameNotFoundException leads to the in-WebView fallback below.
                                PackageInfo info = getActivity().getPackageManager().getPackageInfo("com.facebook.katana", 0);
                                ApplicationInfo ai = info.applicationInfo;
                                if (info != null && ai.enabled) {
                                    //是否已安裝Facebook App
                                    if(url.startsWith("https://www.facebook.com/")){
                                        url = "fb://facewebmodal/f?href="+url;
                                    }
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    startActivity(intent);
                                } else {
                                    webView.loadUrl(url.replace("fb://page/","https://www.facebook.com/"));
                                }
                            } catch(PackageManager.NameNotFoundException e){
                                e.printStackTrace();
                                webView.loadUrl(url.replace("fb://page/","https://www.facebook.com/"));
                            }catch (android.content.ActivityNotFoundException anfe) {
                                webView.loadUrl(url.replace("fb://page/","https://www.facebook.com/"));
                            }
                        }
                    }else if(url.startsWith("https://www.youtube.com/")||url.startsWith("http://www.youtube.com/")){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }else if (url.startsWith("https://www.4gtv.tv/")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }else if(url.startsWith("intent")){
                        Intent intent = null;
                        try {
                            intent = Intent.parseUri(url, 0);
                            // Requiring the browsable category and clearing component and selector
                            // means the page cannot name one exact target. Only activities that
                            // accept browsable links can receive it.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity( intent );
                        }catch(URISyntaxException e){
                            e.printStackTrace();
                            // A link that fails to parse is given to the WebView as it is.
                            webView.loadUrl(url);
                        }catch(android.content.ActivityNotFoundException anfe){
                            // no app takes it: the page's fallback, when the link names one
                            String fallback = intent.getStringExtra("browser_fallback_url");
                            if (fallback != null) webView.loadUrl(fallback);
                        }
                    }else if(url.startsWith("ftvonline")){
                        // The app's own scheme is handed to the host activity to handle.
                        parentActivity.onCustomUrl(url,false);
                    }else{
                        LogUtil.Logi("etangel","loadUrl:"+url);
                        webView.loadUrl(url);
                    }

                    return true;
                }

                @Override
                public void onPageFinished(WebView webView, String url) {
                    LogUtil.Loge("etangel","onPageFinished:"+url);
                }

            });
            // Lets an https page load some http content such as images, but never http scripts.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            startPostponedEnterTransition();
        }
    }

    /**
     * Builds the destination path and starts DownloadTask. A null filename means a WebView
     * download: the name is guessed from the URL and the Content-Disposition header, and the mode
     * is "download". Any other filename uses a fixed prefix and the "share" mode.
     */
    private void downloadImage(String url,String filename,String contentDisposition,String mimetype){
        String fileName,type;
        LogUtil.Logv("etangel","content:"+contentDisposition);
        LogUtil.Logv("etangel","mimetype:"+mimetype);

        if(filename==null) {
            LogUtil.Logv("etangel","filename1");
            fileName = URLUtil.guessFileName(url, contentDisposition, "typeFromExt");
            fileName = fileName.replace("圖話王_www.findphoto.com.tw.jpg", "");
            type = "download";
        }else{
            LogUtil.Logv("etangel","filename2:"+filename);
            fileName = "圖話王_";
            type = "share";
        }
        // A timestamp and ".jpg" are always added, so repeated downloads of the same image get
        // different files.
        fileName = fileName +Utility.getTimestamp() +".jpg";

        LogUtil.Logv("etangel","fileName:"+fileName);
        // Files go to the shared public Downloads folder; mkdir creates only that one missing
        // level.
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if(!appDir.exists())
            appDir.mkdir();
        String realPath = appDir.getAbsolutePath() + File.separator + fileName;
        // The task runs off the main thread, and its onPostExecute calls back into this fragment
        // on the main thread.
        new DownloadTask().execute(url, realPath,fileName,type);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false after stepping back in the page history, and true only when there is no
        // earlier page.
        if(webView.canGoBack()){
            webView.goBack();
            return false;
        }else{
            return true;
        }
    }

    /**
     * Sends the downloaded image to a system chooser as an image stream.
     */
    public void shareIntentAfterDownload(String path){
        LogUtil.Logv("etangel","shareIntentAfterDownload");
        File targetFile = new File(path);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.
                    getUriForFile(getContext(), "tw.com.nornenix.android.fileprovider", targetFile));
        }else{
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(targetFile));
        }
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, getString(R.string.com_facebook_share_button_text)));
    }

    /**
     * Opens a chooser for sharing plain text with other apps.
     */
    public void shareTextIntent(String text){

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.com_facebook_share_button_text)));
    }

    /**
     * Builds the view intent that the download notification fires; NEW_TASK lets it start from
     * outside an activity context.
     */
    public Intent getImageFileIntent(String path){
        Intent fileIntent = new Intent(Intent.ACTION_VIEW);
        fileIntent.addCategory(Intent.CATEGORY_DEFAULT);
        fileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File targetFile = new File(path);
        // Uses the same FileProvider rule as shareIntentAfterDownload for Android N and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fileIntent.setDataAndType(FileProvider.getUriForFile(getContext(), "tw.com.nornenix.android.fileprovider", targetFile), "image/*");
        } else {
            fileIntent.setDataAndType( Uri.fromFile(targetFile),"image/*");
        }

        return fileIntent;
    }

    public void setViewPager(boolean result){
        // Forwards the flag to the host activity's view pager.
        parentActivity.setViewPagerStatus(result);
    }

    /**
     * Announces a finished download; tapping the notification opens the image through
     * getImageFileIntent, and auto-cancel removes it afterwards.
     */
    private void showNotification(String fileName,String path){
        NotificationManager mNotificationManager = (NotificationManager)getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        final String CHANNEL_ID = "findPhoto";
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getContext(),CHANNEL_ID);
        mBuilder.setContentTitle(fileName)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(getResources().getColor(R.color.color_FF3F3F))
                .setContentText(getString(R.string.download_complete))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        Intent animIntent = getImageFileIntent(path);

        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on; the stored intent
        // cannot be changed by whoever fires it.
        PendingIntent pending = PendingIntent.getActivity(getContext(),0,animIntent,PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pending);


        // Notifications need a channel from Android O on. Creating a channel that already exists
        // does not change its importance, so calling this on every download is harmless.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.notification_channel_name);
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // A fixed id of 0 means each new download notification replaces the previous one instead
        // of stacking.
        mNotificationManager.notify(0, mBuilder.build());
    }
}
