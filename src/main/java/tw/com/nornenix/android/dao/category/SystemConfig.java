/*
 * Holds configuration values on top of BaseData: a content root, several URLs, image and link
 * strings, a live channel and a home_msg setting typed by the nested Type enum. prog_url and
 * engnews_url have getters but no setters in this class. No field is initialized, so each getter
 * returns null until its value is set.
 */
package tw.com.nornenix.android.dao.category;

import tw.com.nornenix.android.R;

public class SystemConfig extends BaseData {

    private String content_root;

    private String news_url;
    private String wlc_image;

    private String prog_url;
    private String engnews_url;

    private String home_image;
    private String home_link;
    private Type home_msg;

    private String live_channel;

    /**
     * Each constant carries a string resource ID for its display name, returned by getNameRes.
     * getHome_msg returns the constant, not the ID.
     */
    public enum Type{
        disable(R.string.disable),
        image(R.string.image),
        DFP(R.string.DFP);

        private int nameRes;

        Type(int nameRes) {
            this.nameRes = nameRes;
        }

        public int getNameRes() {
            return nameRes;
        }
    }


    public String getWlc_image() {
        return wlc_image;
    }

    public void setWlc_image(String wlc_image) {
        this.wlc_image = wlc_image;
    }

    public String getNews_url() {
        return news_url;
    }

    public void setNews_url(String news_url) {
        this.news_url = news_url;
    }

    public String getContent_root() {
        return this.content_root;
    }

    public void setContent_root(String content_root) {
        this.content_root = content_root;
    }

    public Type getHome_msg() {
        return home_msg;
    }

    public void setHome_msg(Type home_msg) {
        this.home_msg = home_msg;
    }

    public String getHome_image() {
        return home_image;
    }

    public void setHome_image(String home_image) {
        this.home_image = home_image;
    }

    public void setHome_link(String home_link) {
        this.home_link = home_link;
    }

    public String getHome_link() {
        return home_link;
    }

    public String getProg_url() {
        return prog_url;
    }

    public String getEngnews_url() {
        return engnews_url;
    }

    public String getLive_channel() {
        return live_channel;
    }

    public void setLive_channel(String live_channel) {
        this.live_channel = live_channel;
    }

}
