package tw.com.nornenix.android.dao;

import android.content.Context;

import tw.com.nornenix.android.dao.category.BaseData;
import tw.com.nornenix.android.dao.entity.OptionItem;
import tw.com.nornenix.android.https.CustomHttpURLConnection;
import tw.com.nornenix.android.https.Jsonserialize;

/**
 * POST vote/send: casts one option and/or takes one back ("-1": none); answers every option's
 * count in the question's order (-1 when needGetVoteCount is "false"). 204 means it expired.
 */
public class VoteSendDao extends BaseDao {

    public VoteSendDao(Context context) {
        super(context, BaseData.class);
        setListOf(OptionItem.class);
        method = CustomHttpURLConnection.Method.POST;
        url = api("vote/send");
    }

    public VoteSendDao setParams(String voteId, String queId, String pollOptionId, String revokeOptionId,
                                 String needGetVoteCount) {
        body = Jsonserialize.Json("fnVoteID", "fnQueID", "fnPollOptionID", "fnRevokeOptionID", "needGetVoteCount",
                voteId, queId, pollOptionId, revokeOptionId, needGetVoteCount);
        return this;
    }
}
