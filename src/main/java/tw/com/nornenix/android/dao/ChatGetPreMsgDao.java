package tw.com.nornenix.android.dao;

import android.content.Context;
import android.net.Uri;

import tw.com.nornenix.android.dao.category.ChatMessageData;

/**
 * GET history of the chat domain: one page (1-based start index, page size) of a channel's
 * messages since a date (yyyy/MM/dd), newest first.
 */
public class ChatGetPreMsgDao extends BaseDao {

    public ChatGetPreMsgDao(Context context) {
        super(context, ChatMessageData.class);
    }

    public ChatGetPreMsgDao setParams(String channelId, String startIndex, String pageSize, String sinceDate) {
        url = chat("history?channel=" + Uri.encode(channelId) + "&start=" + Uri.encode(startIndex)
                + "&size=" + Uri.encode(pageSize) + "&since=" + Uri.encode(sinceDate));
        return this;
    }
}
