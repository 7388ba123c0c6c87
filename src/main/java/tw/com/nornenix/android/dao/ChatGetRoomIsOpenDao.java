package tw.com.nornenix.android.dao;

import android.content.Context;
import android.net.Uri;

import tw.com.nornenix.android.dao.category.ResponseData;

/**
 * GET room of the chat domain: data "Y" when the channel's chat room is open.
 */
public class ChatGetRoomIsOpenDao extends BaseDao {

    public ChatGetRoomIsOpenDao(Context context) {
        super(context, ResponseData.class);
    }

    public ChatGetRoomIsOpenDao setParams(String channelId) {
        url = chat("room?channel=" + Uri.encode(channelId));
        return this;
    }
}
