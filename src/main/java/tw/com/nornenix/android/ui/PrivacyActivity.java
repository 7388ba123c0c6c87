/*
 * Shows the privacy text as HTML with tappable links and records the user's agreement before
 * moving on. initView sets the layout and sizes the icon. initContent fills the text and reads an
 * optional link from the launching intent. onAgree stores the agreement and then routes to one of
 * three places: the home screen, custom-scheme handling, or a web view carrying the link. It then
 * closes this screen.
 */
package tw.com.nornenix.android.ui;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseActivity;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.SharedPreference;
import tw.com.nornenix.android.databinding.ActivityPrivacyBinding;

public class PrivacyActivity<T> extends BaseActivity<T> {
    ActivityPrivacyBinding binding;
    String mPushLink = "";
    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy);
        // Dividing before multiplying truncates first, so a 1080-pixel width gives 60*10 = 600 and
        // a 1000-pixel width gives 55*10 = 550.
        binding.icon.getLayoutParams().height = (getDisplayMetrics().widthPixels/18)*10;
    }
    @Override
    protected ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    protected void initContent() {
        Spanned noteText;
        // The two-argument fromHtml exists only from API 24, so older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            noteText = Html.fromHtml(getString(R.string.privacy_content), Html.FROM_HTML_MODE_LEGACY);
        }else {
            noteText = Html.fromHtml(getString(R.string.privacy_content));
        }
        binding.content.setText(noteText);
        // Without a movement method the spans from the HTML render as links but do not respond to
        // taps.
        binding.content.setMovementMethod(LinkMovementMethod.getInstance());
        if (getIntent() != null) {
            // The extra may be absent and come back null; onAgree's isEmpty check treats null and
            // an empty string alike.
            mPushLink = getIntent().getStringExtra(Configs.Bundle_key);
        }
    }

    @Override
    protected void LoaderResult(T result) {

    }
    public void onAgree(View view) {
        SharedPreference.setAgreement(true);
        if (TextUtils.isEmpty(mPushLink)) {
            openActivity(HomeActivity.class);
        } else {
            Uri url = Uri.parse(mPushLink);
            // TextUtils.equals tolerates a null scheme, so a link with no scheme goes to the web
            // view branch.
            if (TextUtils.equals(url.getScheme(), "ftvonline")) {
                onCustomUrl(mPushLink,true);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable(Configs.Bundle_WebInfo_key, WebViewActivity.Type.other);
                bundle.putBoolean(Configs.Bundle_From_Background, true);
                bundle.putString(Configs.Bundle_key, mPushLink);
                openActivity(WebViewActivity.class, bundle);
            }
        }
        // The screen closes on every path, so Back does not return to the privacy text.
        finish();
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

}
