/*
 * Shows the settings screen, bound to the shared SettingManager, and keeps its notification flag
 * in step with the system. Tapping the notification switch opens the system's per-app notification
 * settings instead of changing anything here. Each onResume, including the return from those
 * settings, reads whether notifications are enabled and writes that to SettingManager.
 */
package tw.com.nornenix.android.ui;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseActivity;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.databinding.ActivitySystemBinding;
import tw.com.nornenix.android.ui.manager.SettingManager;
import tw.com.nornenix.android.utils.LogUtil;

public class SystemActivity<T> extends BaseActivity<T>{
    ActivitySystemBinding binding;
    String mtitle;
    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_system);
        mtitle = getIntent().getStringExtra(Configs.Bundle_Title);
        binding.setManager(SettingManager.getInstance());
        binding.switchNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // From API 26 the package goes in the documented EXTRA_APP_PACKAGE extra; below
                // that the same action carries the package and uid in plain string extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE,getPackageName());
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected ProgressBar getProgressBar() {
        return null;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public void onResume() {
        super.onResume();
        getToolbar().setTitle(mtitle);
        // The system's current answer replaces the stored flag, so a change made in the settings
        // screen shows as soon as the user returns.
        boolean isGranted = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (isGranted)
            SettingManager.getInstance().setAllowNotify(true);
        else
            SettingManager.getInstance().setAllowNotify(false);
    }

    @Override
    protected void initContent() {
        // Only logs the notification state at setup; the flag itself is set in onResume.
        LogUtil.Logi("Dbg","notification: "+NotificationManagerCompat.from(this).areNotificationsEnabled());
    }

    @Override
    protected void LoaderResult(T result) {

    }
}
