/*
 * POSTs the message body that setParams builds. The answer is read as BaseData, so a bodiless 204
 * gives an empty BaseData with status code 204. That code is how the caller learns the vote
 * expired.
 */
package tw.com.nornenix.android.dao;

import android.content.Context;

import tw.com.nornenix.android.dao.category.BaseData;
import tw.com.nornenix.android.https.CustomHttpURLConnection;
import tw.com.nornenix.android.https.Jsonserialize;

/**
 * POST vote/board: adds a message to a vote's board. 204 means the vote expired.
 */
public class MsgAddDao extends BaseDao {

    public MsgAddDao(Context context) {
        super(context, BaseData.class);
        method = CustomHttpURLConnection.Method.POST;
        url = api("vote/board");
    }

    public MsgAddDao setParams(String voteId, String name, String imageUrl, String message) {
        body = Jsonserialize.Json("fnVoteID", "fsName", "fsImage", "fsMsg", voteId, name, imageUrl, message);
        return this;
    }
}
