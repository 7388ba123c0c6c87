/*
 * Holds the player screen's UI state as a data-binding observable. Each @Bindable getter has a
 * setter that stores the value and calls notifyPropertyChanged with the matching BR id, so bound
 * views refresh. The starting state comes from SettingManager's openChat setting. That setting
 * goes into showControl for a PlayerActivity, and the vertical-video flag is read from
 * SharedPreferences for a PlayerActivityVertical. openControl and onInputClick take a View so
 * layouts can bind them as click handlers; together they coordinate input_show, chat_show and
 * showControl. Only showPlayerVertical is written back to preferences.
 */
package tw.com.nornenix.android.ui.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.ui.player.PlayerActivity;
import tw.com.nornenix.android.ui.player.PlayerActivityVertical;
import tw.com.nornenix.android.utils.LogUtil;

public class PlayerManager extends BaseObservable {

    private Context mContext;
    SharedPreferences preferences;

    boolean chat_show = true;
    boolean input_show = false;
    boolean adsShow = false;

    boolean showControl;
    boolean showInputButton = true;
    boolean showBottomButton = true;
    boolean showPlayerVertical = true;

    String programInfoID = "";
    int voteID = 0;

    boolean isChatInit = false;


    public PlayerManager(Context context) {
        mContext = context;

        if (preferences == null) {
            preferences = mContext.getSharedPreferences(Configs.Bundle_WebInfo_key, Context.MODE_PRIVATE);
        }

        // Before SettingManager.init has run, getOpenChat returns the field default false, so chat
        // starts hidden.
        chat_show = SettingManager.getInstance().getOpenChat();
        // In PlayerActivity the control overlay starts visible exactly when chat is on. In
        // PlayerActivityVertical showControl keeps its default false, and the vertical flag
        // defaults to true when no value is stored.
        if (mContext instanceof PlayerActivity) {
            showControl = chat_show;
        } else if (context instanceof PlayerActivityVertical) {
            showPlayerVertical = preferences.getBoolean(Configs.Bundle_video_open, true);
        }
    }

    @Bindable
    public boolean isChat_show() {
        return chat_show;
    }
    public void setChat_show(boolean chat_show) {
        this.chat_show = chat_show;
        notifyPropertyChanged(BR.chat_show);
    }

    @Bindable
    public boolean isInput_show() {
        return input_show;
    }
    public void setInput_show(boolean input_show) {
        this.input_show = input_show;
        notifyPropertyChanged(BR.input_show);
    }

    @Bindable
    public boolean isShowControl() {
        return showControl;
    }
    public void setShowControl(boolean showControl) {
        this.showControl = showControl;
        notifyPropertyChanged(BR.showControl);
    }

    @Bindable
    public boolean isShowInputButton() {
        return showInputButton;
    }
    public void setShowInputButton(boolean showInputButton) {
        this.showInputButton = showInputButton;
        notifyPropertyChanged(BR.showInputButton);
    }

    @Bindable
    public boolean isShowBottomButton() {
        return showBottomButton;
    }
    public void setShowBottomButton(boolean showBottomButton) {
        this.showBottomButton = showBottomButton;
        notifyPropertyChanged(BR.showBottomButton);
    }

    public void openControl(View view) {
        LogUtil.Loge(getClass().getSimpleName(), "openControl");

        // A tap while input is open only closes the input and lets PlayerActivity reapply its
        // window settings. Otherwise, with chat hidden, it shows the controls. With chat shown and
        // no input open, nothing changes.
        if (isInput_show() == true) {
            setInput_show(false);
            if (mContext instanceof PlayerActivity) {
                ((PlayerActivity) mContext).setWindow();
            }
        } else if (chat_show == false){
            setShowControl(true);
        }
    }

    public void onInputClick(View view) {
        // Repeated taps are ignored while input is open. Opening the input also turns chat on, so
        // this path never leaves input visible with chat_show false.
        if (input_show) {
            return;
        }
        setInput_show(true);
        if (chat_show == false) {
            setChat_show(true);
        }
    }

    @Bindable
    public boolean isAdsShow() {
        return adsShow;
    }
    public void setAdsShow(boolean adsShow) {
        this.adsShow = adsShow;
        notifyPropertyChanged(BR.adsShow);
    }

    @Bindable
    public boolean isShowPlayerVertical() {
        return showPlayerVertical;
    }
    public void setShowPlayerVertical(boolean showPlayerVertical) {
        this.showPlayerVertical = showPlayerVertical;
        // The value is written with apply (asynchronous) before bound views are notified; the
        // constructor reads this key back the next time a PlayerActivityVertical starts.
        preferences.edit().putBoolean(Configs.Bundle_video_open, showPlayerVertical).apply();
        notifyPropertyChanged(BR.showPlayerVertical);
    }


    public void setProgramInfoID(String programInfoID) {
        this.programInfoID = programInfoID;
        notifyPropertyChanged(BR.programInfoID);
    }
    @Bindable
    public String getProgramInfoID() {
        return programInfoID;
    }

    public void setVoteID(int voteID) {
        this.voteID = voteID;
        notifyPropertyChanged(BR.voteID);
    }
    @Bindable
    public int getVoteID() {
        return voteID;
    }

    public boolean isChatInit() {
        return isChatInit;
    }
    public void setChatInit(boolean chatInit) {
        isChatInit = chatInit;
    }
}
