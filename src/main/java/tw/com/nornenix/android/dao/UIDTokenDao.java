/*
 * Builds the UID2 token request: the constructor fixes POST_UID2 and the v2/token/generate path,
 * setParam stores the envelope as the request body, and parse decodes the answer with
 * Utility.decodeUID2 before the base parser maps it to UIDTokenData.
 */
package tw.com.nornenix.android.dao;

import android.content.Context;

import java.io.IOException;

import tw.com.nornenix.android.dao.category.UIDTokenData;
import tw.com.nornenix.android.https.CustomHttpURLConnection;
import tw.com.nornenix.android.utils.Utility;

/**
 * POST_UID2 v2/token/generate: trades the encrypted email envelope for a UID2 identity, decoded
 * with Utility.decodeUID2.
 */
public class UIDTokenDao extends BaseDao {

    public UIDTokenDao(Context context) {
        super(context, UIDTokenData.class);
        method = CustomHttpURLConnection.Method.POST_UID2;
        url = api("v2/token/generate");
    }

    public UIDTokenDao setParam(String envelope) {
        // The envelope is sent as it is, not wrapped in a JSON object.
        body = envelope;
        return this;
    }

    @Override
    protected Object parse(String result) throws IOException {
        return super.parse(Utility.decodeUID2(result));
    }
}
