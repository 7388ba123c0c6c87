/*
 * Keeps the app's server endpoints, menu, token, timing values and content URLs in one
 * process-wide instance, backed by two SharedPreferences files: "ApiConfig" for values set through
 * this class and "systemConfig" for fields copied from a SystemConfig. Getters load a value from
 * preferences the first time its field is still null or zero, then serve the in-memory copy.
 * Setters write with commit, which blocks until the write finishes, and then update the field.
 * init must run before any accessor that opens preferences through the stored Context. URL getters
 * prefer the SystemConfig held in memory and otherwise fall back to what setSystemConfig
 * persisted.
 */
package tw.com.nornenix.android.basic;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.LinkedList;

import tw.com.nornenix.android.dao.category.SystemConfig;
import tw.com.nornenix.android.dao.entity.MenuItems;
import tw.com.nornenix.android.utils.LogUtil;

public class ApiConfig {

    /**
     * init sets this mapper to ignore unknown JSON properties, so menu JSON with extra fields
     * still maps onto MenuItems.
     */
    private ObjectMapper mapper = new ObjectMapper();
    private Context context;

    private String domain = null;
    private String hub_url=null;

    private String chatDomain=null;
    private String basicToken=null;
    private String channel_frame = null;
    private String chat_level=null;

    /**
     * Zero doubles as "not loaded" in getAdDelay, so a stored delay of 0 is re-read from
     * preferences on every call.
     */
    private long ad_delay=0;
    /**
     * These two timestamps live only in memory and start again at 0 whenever the process starts.
     */
    private long last_dfp_time=0;
    private long last_preload_time=0;

    private LinkedList<MenuItems> menu=null;
    private SystemConfig systemConfig=null;
    /**
     * Each accessor reassigns this before use, so it only holds whichever preferences file was
     * opened last.
     */
    private SharedPreferences pref = null;

    /**
     * Zero means "not loaded"; getLiveViewSec then reads the stored value or falls back to 5.
     */
    private long liveViewSec=0;




    /**
     * Built lazily by getInstance; because that method is synchronized, two threads making the
     * first call at the same moment do not each build an instance.
     */
    public static ApiConfig instance;

    public static synchronized ApiConfig getInstance() {
        if (instance == null) {
            instance = new ApiConfig();
        }
        return instance;
    }

    /**
     * Replaces the Context that every later preference lookup uses, except the methods that take
     * their own Context.
     */
    public void init(Context ctx) {
        context = ctx;
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public String getDomain() {
        // A null field triggers the read, so while nothing is stored every call goes back to
        // preferences and returns null.
        if(domain==null) {
            pref = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
            // The key is spelled "domin"; setDomain writes the same key, so the two must change
            // together.
            domain = pref.getString("domin", null);
        }
        return domain;
    }

    public void setDomain(String _domain) {
        pref = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
        pref.edit().putString("domin", _domain).commit();
        domain = _domain;
    }

    public String getChat_level() {
        if(chat_level==null) {
            pref = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
            chat_level = pref.getString("chat_level", null);
        }
        return chat_level;
    }

    public void setChat_Level(String _cl) {
        pref = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
        pref.edit().putString("chat_level", _cl).commit();
        chat_level = _cl;
    }


    public String getHub_url() {
        if(hub_url==null) {
            pref = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
            hub_url = pref.getString("hub_url", null);
        }
        return hub_url;
    }

    public void setHub_url(String _hubUrl){
        pref = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
        pref.edit().putString("hub_url", _hubUrl).commit();
        hub_url=_hubUrl;
    }

    public String getChatDomain() {
        if(chatDomain==null){
            pref = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
            chatDomain=pref.getString("chatDomain",null);
        }
        return chatDomain;
    }

    public void setChatDomain(String _chatDomain){
        pref = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
        pref.edit().putString("chatDomain", _chatDomain).commit();
        chatDomain=_chatDomain;
    }

    public LinkedList<MenuItems> getMenu() {
        // If parsing throws, the trace is printed and menu stays null, so the next call reads and
        // parses the stored string again.
        if(menu==null){
            pref = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
            String menuString=pref.getString("menu",null);
            try {
                menu = mapper.readValue(menuString, new TypeReference<LinkedList<MenuItems>>() {});
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return menu;
    }

    public void setMenu(String _menu){
        pref = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
        // The raw string is persisted before parsing, so invalid JSON is still saved while the
        // in-memory menu keeps its previous value.
        pref.edit().putString("menu", _menu).commit();
        try {
            menu = mapper.readValue(_menu, new TypeReference<LinkedList<MenuItems>>() {});
        } catch (Exception ex) {
            LogUtil.Logv("apptrace", "setmenu:" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    public void setAdDelay(long _delay) {
        pref = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
        pref.edit().putLong("ad_delay",_delay).commit();
        ad_delay = _delay;
    }

    public long getLiveViewSec(){
        if(liveViewSec==0) {
            pref = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
            // The stored value is used when present; otherwise 5 is returned and cached.
            liveViewSec=pref.getLong("live_view_sec", 5l);
        }
        return liveViewSec;
    }

    public void setLiveViewSec(long _delay){
        LogUtil.Logv("apptrace", "setLiveViewSec:" + _delay);
        // zero means unset; fall back to the 5 second default
        if(_delay==0) _delay=5;
        pref = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
        pref.edit().putLong("live_view_sec",_delay).commit();
        liveViewSec=_delay;
    }

    public long getAdDelay(){
        if(ad_delay==0) {
            pref = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
            // Defaults to 0 when the key was never written.
            ad_delay=pref.getLong("ad_delay",0L);
        }
        return ad_delay;
    }

    public void setLastDFPTime(long _last) {
        last_dfp_time = _last;
    }

    public long getLastDFPTime() {
        return last_dfp_time;
    }

    public void setLastPreloadTime(long _preload){
        last_preload_time=_preload;
    }

    public long getLastPreloadTime(){
        return last_preload_time;
    }

    /**
     * The "news" key is written by setSystemConfig; "" is returned if that has never happened.
     */
    public String getNews_url() {
        if (systemConfig != null)
            return systemConfig.getNews_url();
        else{
            pref = context.getSharedPreferences("systemConfig", Context.MODE_PRIVATE);
            return pref.getString("news", "");
        }
    }

    public String getEngNewsUrl() {
        if (systemConfig != null)
            return systemConfig.getEngnews_url();
        else {
            pref = context.getSharedPreferences("systemConfig", Context.MODE_PRIVATE);
            return pref.getString("engNews_url", "");
        }
    }

    /**
     * Ends with an empty gid query parameter; with content root "root/" the result is
     * "root/Program/TVprogram.html?gid=".
     */
    public String getProgramInfo_url() {
        if (systemConfig != null)
            return systemConfig.getContent_root() + "Program/TVprogram.html?gid=";
        else
            return getContentRoot() + "Program/TVprogram.html?gid=";
    }

    public String getActorInfo_url() {
        if (systemConfig != null)
            return systemConfig.getContent_root() + "Phoenix/Actor_file.html?eid=";
        else
            return getContentRoot() + "Phoenix/Actor_file.html?eid=";
    }

    /**
     * Uses the Context passed in rather than the stored one. _config must be non-null, because its
     * getters are called. Each key is committed in a separate edit.
     */
    public void setSystemConfig(Context context,SystemConfig _config) {
        systemConfig = _config;
        pref = context.getSharedPreferences("systemConfig", Context.MODE_PRIVATE);
        String img = "";
        if (_config.getWlc_image() != null && !_config.getWlc_image().isEmpty()) {
            img = _config.getWlc_image();
        }

        // A null or empty welcome image removes the key, so getWelcomeUrl then returns null.
        if(img.isEmpty()){
            pref.edit().remove("wlc_image").commit();
        }
        else{
            pref.edit().putString("wlc_image", _config.getWlc_image()).commit();
        }
        pref.edit().putString("content_root", _config.getContent_root()).commit();
        pref.edit().putString("news", _config.getNews_url()).commit();
        // Passing a null value to putString removes the key, so getProgramListUrl falls back to
        // its built default.
        pref.edit().putString("prog_url", _config.getProg_url()).commit();
        pref.edit().putString("engNews_url", _config.getEngnews_url()).commit();
    }

    public String getWelcomeUrl(Context context) {
        pref = context.getSharedPreferences("systemConfig", Context.MODE_PRIVATE);
        return pref.getString("wlc_image", null);
    }

    public String getProgramListUrl(Context context){
        pref = context.getSharedPreferences("systemConfig", Context.MODE_PRIVATE);
        // The default is used only when "prog_url" is absent; with content root "root/" it is
        // "root/ProgList/ProgList.txt".
        String default_prog=getInstance().getContentRoot()+"ProgList/ProgList.txt";
        return pref.getString("prog_url", default_prog);
    }

    public String getProgrsmUrl() {
        if (systemConfig != null)
            return systemConfig.getContent_root() + "Program/";
        else
            return getContentRoot() + "Program/";
    }

    public String getStarUrl(){
        if(systemConfig!=null)
            return systemConfig.getContent_root()+"Phoenix/Phoenix_FTV.html";
        else{
            pref = context.getSharedPreferences("systemConfig", Context.MODE_PRIVATE);
            return getContentRoot()+"Phoenix/Phoenix_FTV.html";
        }
    }

    /**
     * The fallback is "", which turns the derived URLs into bare relative paths such as
     * "Program/".
     */
    public String getContentRoot() {
        if (systemConfig != null)
            return systemConfig.getContent_root();
        else {
            LogUtil.Logv("apptrace", "getContentRoot null");
            pref = context.getSharedPreferences("systemConfig", Context.MODE_PRIVATE);
            return pref.getString("content_root", "");
        }
    }

    /**
     * The cached token carries the "basic " prefix, while preferences hold the bare token written
     * by setBasicToken; a stored "abc" yields "basic abc".
     */
    public String getBasicToken(){
        if(basicToken==null) {
            LogUtil.Logi("apptrace", "base tokem==null");
            pref = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
            basicToken ="basic "+pref.getString("basicToken", null);
        }
        return basicToken;
    }

    public void setBasicToken(String _bt){
        pref = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
        pref.edit().putString("basicToken", _bt).commit();
        basicToken="basic "+_bt;
    }

    /**
     * The channel frame is held only in memory and is never persisted.
     */
    public String getChannel_frame() {
        return channel_frame;
    }

    public void setChannel_frame(String _f) {
        channel_frame = _f;
    }

    /**
     * With no SystemConfig loaded, the home message is disabled, and the home image, home link and
     * live channel getters below return "".
     */
    public SystemConfig.Type getHomeMsg(){
        if(systemConfig!=null)
            return systemConfig.getHome_msg();
        else
            return SystemConfig.Type.disable;
    }

    public String getHomeImage(){
        if(systemConfig!=null)
            return systemConfig.getHome_image();
        else
            return "";
    }

    public String getHomeLink(){
        if(systemConfig!=null)
            return systemConfig.getHome_link();
        else
            return "";
    }

    public String getLiveChannel(){
        if(systemConfig!=null)
            return systemConfig.getLive_channel();
        else
            return "";
    }

}
