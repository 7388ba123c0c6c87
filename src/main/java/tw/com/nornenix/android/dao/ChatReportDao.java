package tw.com.nornenix.android.dao;

import android.content.Context;

import tw.com.nornenix.android.dao.category.BaseData;
import tw.com.nornenix.android.https.CustomHttpURLConnection;
import tw.com.nornenix.android.https.Jsonserialize;

/**
 * POST report of the chat domain: reports a chat message; 200 when taken, 208 when it was reported
 * already.
 */
public class ChatReportDao extends BaseDao {

    public ChatReportDao(Context context) {
        super(context, BaseData.class);
        method = CustomHttpURLConnection.Method.POST;
        url = chat("report");
    }

    public ChatReportDao setParams(String msgId) {
        body = Jsonserialize.Json("fnID", msgId);
        return this;
    }
}
