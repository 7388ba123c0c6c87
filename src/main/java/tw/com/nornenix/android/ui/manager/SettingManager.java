/*
 * A process-wide singleton holding three user settings (notifications, chat and fullscreen video),
 * each mirrored in SharedPreferences. init must run with a Context before any setter, because the
 * setters write through preferences and setAllowNotify broadcasts through mContext. Before init,
 * the getters return the field default false. Each setter updates its field, saves it with apply
 * and logs the change; all but setVideoFullscreen also notify data binding.
 */
package tw.com.nornenix.android.ui.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.utils.LogUtil;

public class SettingManager extends BaseObservable {

    private static SettingManager instance = null;
    private Context mContext;

    private SharedPreferences preferences = null;

    boolean allowNotify;
    boolean openChat;
    boolean videoFullscreen;

    /**
     * Synchronized, so concurrent first calls still create a single instance; loading the values
     * is left to init.
     */
    public static synchronized SettingManager getInstance() {
        if (instance == null) {
            instance = new SettingManager();
        }
        return instance;
    }
    /**
     * A later call replaces mContext and reloads all three values, but keeps the preferences
     * object from the first call.
     */
    public void init(Context context) {
        mContext = context;
        if (preferences == null) {
            preferences = context.getSharedPreferences(Configs.Bundle_WebInfo_key, Context.MODE_PRIVATE);
        }

        // These are the defaults when a key is missing: notifications on, chat on, fullscreen off.
        allowNotify = preferences.getBoolean(Configs.Bundle_allow_Notify, true);
        openChat = preferences.getBoolean(Configs.Bundle_open_chat, true);
        videoFullscreen = preferences.getBoolean(Configs.Bundle_video_fullScreen, false);
    }


    /**
     * The Boolean is unboxed on assignment, so passing null throws a NullPointerException before
     * anything is saved.
     */
    public void setAllowNotify(Boolean allowNotify) {
        this.allowNotify = allowNotify;
        preferences.edit().putBoolean(Configs.Bundle_allow_Notify, allowNotify).apply();
        LogUtil.Loge(getClass().getSimpleName(), "setNotification:" + allowNotify);
        // A local "UpdateToken" broadcast tells in-process receivers that the notification choice
        // changed; it does not leave the app.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("UpdateToken"));
        notifyPropertyChanged(BR.allowNotify);
    }
    public void setOpenChat(Boolean openChat) {
        this.openChat = openChat;
        preferences.edit().putBoolean(Configs.Bundle_open_chat, openChat).apply();
        LogUtil.Loge(getClass().getSimpleName(), "setChatDomain："+openChat);
        notifyPropertyChanged(BR.openChat);
    }
    public void setVideoFullscreen(Boolean videoFullscreen) {
        this.videoFullscreen = videoFullscreen;
        preferences.edit().putBoolean(Configs.Bundle_video_fullScreen, videoFullscreen).apply();
        LogUtil.Loge(getClass().getSimpleName(), "setVideoFullscreen:" + videoFullscreen);
    }


    @Bindable
    public Boolean getAllowNotify() {
        return allowNotify;
    }
    @Bindable
    public Boolean getOpenChat() {
        return openChat;
    }
    public Boolean getVideoFullscreen() {
        return videoFullscreen;
    }

}
