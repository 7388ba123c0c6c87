package tw.com.nornenix.android.dao;

import android.content.Context;
import android.net.Uri;

import tw.com.nornenix.android.dao.category.StreamData;

/**
 * GET channel/stream: a channel's stream URLs, chat and vote. 405 means the channel can't be played.
 */
public class StreamDao extends BaseDao {

    public StreamDao(Context context) {
        super(context, StreamData.class);
    }

    public StreamDao setParams(String fsAssetID) {
        url = api("channel/stream?fsAssetID=" + Uri.encode(fsAssetID));
        return this;
    }
}
