package tw.com.nornenix.android.dao;

import android.content.Context;

import tw.com.nornenix.android.dao.category.ChatTokenData;

/**
 * GET token of the chat domain: the member's token for sending chat messages.
 */
public class ChatTokenDao extends BaseDao {

    public ChatTokenDao(Context context) {
        super(context, ChatTokenData.class);
        url = chat("token");
    }
}
