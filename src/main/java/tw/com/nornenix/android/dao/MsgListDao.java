package tw.com.nornenix.android.dao;

import android.content.Context;
import android.net.Uri;

import tw.com.nornenix.android.dao.category.BaseData;
import tw.com.nornenix.android.dao.entity.MsgItem;

/**
 * GET vote/board: a vote's board messages, oldest first.
 */
public class MsgListDao extends BaseDao {

    public MsgListDao(Context context) {
        super(context, BaseData.class);
        setListOf(MsgItem.class);
    }

    /**
     * url stays null until this runs, so call it before execute. voteId is URL-encoded, and the
     * answer becomes a LinkedList of MsgItem.
     */
    public MsgListDao setParams(String voteId) {
        url = api("vote/board?fnVoteID=" + Uri.encode(voteId));
        return this;
    }
}
