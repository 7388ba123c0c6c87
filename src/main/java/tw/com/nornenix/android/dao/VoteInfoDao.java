package tw.com.nornenix.android.dao;

import android.content.Context;
import android.net.Uri;

import tw.com.nornenix.android.dao.category.VoteInfoData;

/**
 * GET vote/info: one vote with its question and the member's choices. 204 means it expired.
 */
public class VoteInfoDao<T> extends BaseDao {

    public VoteInfoDao(Context context) {
        super(context, VoteInfoData.class);
    }

    public VoteInfoDao<T> setParams(String voteId) {
        url = api("vote/info?fnVoteID=" + Uri.encode(voteId));
        return this;
    }
}
