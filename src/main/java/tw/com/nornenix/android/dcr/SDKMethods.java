/*
 * Builds JSONObject metadata payloads for a channel, a live content item, and pre-roll or mid-roll
 * ads. Each method creates a fresh object and returns null if a put throws JSONException, so
 * callers must handle null.
 */
package tw.com.nornenix.android.dcr;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKMethods {

    public JSONObject loadChannelInfo(String channelName) {
        JSONObject mChannelInfo = null;
        try {
            mChannelInfo = new JSONObject().put("channelName", channelName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mChannelInfo;
    }

    public JSONObject loadContentData(String assetId, String progName, String channel) {
        JSONObject mContentData = null;
        try {
            // Program and title both get the suffix " livestream", so progName "News" gives "News
            // livestream". The channel argument goes under subbrand, not channelName.
            mContentData = new JSONObject()
                    .put("type", "content")
                    .put("assetid", assetId)
                    .put("program", progName + " livestream")
                    .put("title", progName + " livestream")
                    .put("length", "86400")
                    .put("subbrand", channel)
                    .put("isfullepisode", "y")
                    .put("adloadtype", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mContentData;
    }

    public JSONObject loadPreRollAdData(String time) {
        JSONObject mPreRollAdData = null;
        try {
            mPreRollAdData = new JSONObject()
                    .put("type", "preroll")
                    .put("assetid", "ad-" + time + "-" + System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mPreRollAdData;
    }

    public JSONObject loadMidRollAdData(String time) {
        JSONObject mMidRollAdData = null;
        try {
            mMidRollAdData = new JSONObject()
                    .put("type", "midroll")
                    .put("assetid", "ad-" + time + "-" + System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mMidRollAdData;
    }

}
