/*
 * Shows a banner item as a dialog-style activity with a shared-element enter transition. initView
 * reads the BannerItem from the intent and picks a plain layout, or the ActivityDialogGoBinding
 * layout when the item has a link. It sizes the icon to 16:9 of the usable screen side, then
 * either loads the image or hides it and starts the postponed transition at once. go sends the
 * link to onCustomUrl for the ftvonline scheme or to WebViewActivity otherwise, then closes this
 * screen. currentView is a static reference to the latest dialog's icon, so goneImage can hide it
 * from elsewhere, and onDestroy clears it.
 */
package tw.com.nornenix.android.ui.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseActivity;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.Constants;
import tw.com.nornenix.android.dao.entity.BannerItem;
import tw.com.nornenix.android.databinding.ActivityDialogBinding;
import tw.com.nornenix.android.databinding.ActivityDialogGoBinding;
import tw.com.nornenix.android.ui.WebViewActivity;

public class DialogActivity<T> extends BaseActivity<T> {

    /**
     * The banner shown; set in initView from the intent extra and read again in go.
     */
    BannerItem item;
    /**
     * Static, so it is shared by all instances; each initView overwrites it with its own icon.
     */
    static ImageView currentView;
    TextView title;
    /**
     * Holds either an ActivityDialogBinding or an ActivityDialogGoBinding, and the blocks below
     * use instanceof to act on whichever was inflated.
     */
    ViewDataBinding binding;

    @Override
    protected void initView() {
        if (getIntent() != null) {
            // The intent must carry a BannerItem under Configs.Bundle_key, because item is
            // dereferenced on the next line without a null check.
            item = (BannerItem) getIntent().getSerializableExtra(Configs.Bundle_key);
        }
        // A null or empty link selects activity_dialog; any other link selects activity_dialog_go.
        if (TextUtils.isEmpty(item.getFsLink())) {
            binding = DataBindingUtil.setContentView(DialogActivity.this, R.layout.activity_dialog);
        } else {
            binding = DataBindingUtil.setContentView(DialogActivity.this, R.layout.activity_dialog_go);
        }

        // 16:9 image height; in landscape the dialog also gets a vertical margin
        int height = 0;
        int margin = 0;
        if (getDisplayMetrics().widthPixels > getDisplayMetrics().heightPixels) {
            // Integer division truncates before the multiply; e.g. a 1920x1080 landscape screen
            // with a dialog_margin of 16px gives (1080 - 32) / 16 = 65, then 65 * 9 = 585 pixels,
            // based on the screen height because landscape is the shorter side.
            height = ((getDisplayMetrics().heightPixels - (getResources().getDimensionPixelOffset(R.dimen.dialog_margin) * 2)) / 16 * 9);
            margin = getResources().getDimensionPixelOffset(R.dimen.width_25);
        } else {
            height = ((getDisplayMetrics().widthPixels - (getResources().getDimensionPixelOffset(R.dimen.dialog_margin) * 2)) / 16 * 9);
        }

        // Holds the shared-element enter transition back; the no-image branches below release it
        // at once, while items with an image go through loadImage with it still postponed.
        postponeEnterTransition();

        if (binding instanceof ActivityDialogBinding) {
            currentView = ((ActivityDialogBinding) binding).icon;
            title = ((ActivityDialogBinding) binding).title;
            ((ActivityDialogBinding) binding).setItem(item);
            ((ActivityDialogBinding) binding).icon.getLayoutParams().height = height;
            // A null or empty image hides the icon and starts the transition at once.
            if (TextUtils.isEmpty(item.getFsImage())) {
                ((ActivityDialogBinding) binding).icon.setVisibility(View.GONE);
                startPostponedEnterTransition();
            } else {
                loadImage(Constants.ImageType.Type.round, ((ActivityDialogBinding) binding).icon, item.getFsImage());
            }
            // margin is non-zero only in landscape: there the icon is hidden, and the content
            // block gets side margins of twice dialog_margin and top and bottom margins of
            // width_25.
            if (margin > 0) {
                currentView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ActivityDialogBinding) binding).llView.getLayoutParams();
                layoutParams.setMargins(
                        (getResources().getDimensionPixelOffset(R.dimen.dialog_margin) * 2), margin,
                        (getResources().getDimensionPixelOffset(R.dimen.dialog_margin) * 2), margin);
                ((ActivityDialogBinding) binding).llView.setLayoutParams(layoutParams);
            }
        }
        // Same steps as the block above for the go layout; the two binding classes are separate
        // types, so each block needs its own casts.
        if (binding instanceof ActivityDialogGoBinding) {
            currentView = ((ActivityDialogGoBinding) binding).icon;
            title = ((ActivityDialogGoBinding) binding).title;
            ((ActivityDialogGoBinding) binding).setItem(item);
            ((ActivityDialogGoBinding) binding).icon.getLayoutParams().height = height;
            if (TextUtils.isEmpty(item.getFsImage())) {
                ((ActivityDialogGoBinding) binding).icon.setVisibility(View.GONE);
                startPostponedEnterTransition();
            } else {
                loadImage(Constants.ImageType.Type.round, ((ActivityDialogGoBinding) binding).icon, item.getFsImage());
            }
            if (margin > 0) {
                currentView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ActivityDialogGoBinding) binding).llView.getLayoutParams();
                layoutParams.setMargins(
                        (getResources().getDimensionPixelOffset(R.dimen.dialog_margin) * 2), margin,
                        (getResources().getDimensionPixelOffset(R.dimen.dialog_margin) * 2), margin);
                ((ActivityDialogGoBinding) binding).llView.setLayoutParams(layoutParams);
            }
        }

        // The transition names are set on whichever icon and title the matching block stored in
        // currentView and title.
        ViewCompat.setTransitionName(currentView, Constants.SharedElement.image);
        ViewCompat.setTransitionName(title, Constants.SharedElement.title);
        addTransitionListener();
    }

    /**
     * This screen loads nothing, so the loader result and content hooks are left empty and both
     * view getters return null.
     */
    @Override
    protected void LoaderResult(T data) {

    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected ProgressBar getProgressBar() {
        return null;
    }

    @Override
    protected void initContent() {

    }

    /**
     * Takes a View so it can serve as a click handler. The tracked label is the title followed
     * directly by the link. A link with the ftvonline scheme is handled in-app without reload, and
     * any other link opens WebViewActivity as ProgramInfo with the link and title. onBackPressed
     * then closes this dialog after the next screen has been started.
     */
    public void go(View view) {
        GaTracker.getInstance().onClickDialogGo(item.getFsTitle() + item.getFsLink()); //Ga
        if (TextUtils.equals(Uri.parse(item.getFsLink()).getScheme(), "ftvonline")) {
            onCustomUrl(item.getFsLink(), false);
        } else {
            Bundle data = new Bundle();
            data.putSerializable(Configs.Bundle_WebInfo_key, WebViewActivity.Type.ProgramInfo);
            data.putString(Configs.Bundle_key, item.getFsLink());
            data.putString(Configs.Bundle_Title, item.getFsTitle());
            openActivity(WebViewActivity.class, data);
        }
        onBackPressed();
    }

    /**
     * The listener removes itself when the transition ends or is cancelled, and its start, pause
     * and resume callbacks do nothing; the method returns true whether or not a transition exists,
     * and initView ignores the result.
     */
    private boolean addTransitionListener() {
        final Transition transition = getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            transition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    transition.removeListener(this);
                }

                @Override
                public void onTransitionStart(Transition transition) {
                }

                @Override
                public void onTransitionCancel(Transition transition) {
                    transition.removeListener(this);
                }

                @Override
                public void onTransitionPause(Transition transition) {
                }

                @Override
                public void onTransitionResume(Transition transition) {
                }
            });
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // The context check means that when an older dialog is destroyed it does not clear the
        // icon of a newer dialog still on screen.
        super.onDestroy();
        // The static field lets go of this dialog's icon, and with it of this activity.
        if (currentView != null && currentView.getContext() == this) currentView = null;
    }

    /**
     * currentView is static, so this hides the icon of the most recently initialised dialog that
     * is not yet destroyed. It is null before any initView and after that dialog's onDestroy.
     */
    public static void goneImage() {
        if (currentView != null) currentView.setVisibility(View.GONE);
    }

}
