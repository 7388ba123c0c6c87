package tw.com.nornenix.android.config;

/**
 * Bundle and preference keys (each distinct, since screens put several into one Bundle) and the
 * request/result codes of openActivityForResult.
 */
public class Configs {
    public static final String Bundle_key = "Bundle_key";
    public static final String Bundle_key_isLoad = "Bundle_key_isLoad";
    public static final String Bundle_Title = "Bundle_Title";
    // Also the name of the settings file of SettingManager and PlayerManager.
    public static final String Bundle_WebInfo_key = "Bundle_WebInfo_key";
    public static final String Bundle_From_Background = "Bundle_From_Background";
    public static final String Bundle_From_Logo = "Bundle_From_Logo";
    public static final String Bundle_Vote_ID = "Bundle_Vote_ID";
    public static final String Bundle_Channel_UUID = "Bundle_Channel_UUID";
    public static final String Bundle_gtvid = "Bundle_gtvid";
    public static final String Bundle_login_type = "Bundle_login_type";
    public static final String Bundle_allow_Notify = "Bundle_allow_Notify";
    public static final String Bundle_open_chat = "Bundle_open_chat";
    public static final String Bundle_video_fullScreen = "Bundle_video_fullScreen";
    public static final String Bundle_video_open = "Bundle_video_open";

    public static final int StartActivity_requestCode_openActivity = 1001;
    // Set by a screen that finished its job (e.g. LoginActivity after signing in).
    public static final int finishActivity_resultCode = 1002;
}
