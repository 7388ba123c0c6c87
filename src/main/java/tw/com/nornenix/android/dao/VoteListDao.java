/*
 * Requests vote/list and reads the answer as BaseData holding a list of VoteItem; the constructor
 * sets everything, so no parameters are needed.
 */
package tw.com.nornenix.android.dao;

import android.content.Context;

import tw.com.nornenix.android.dao.category.BaseData;
import tw.com.nornenix.android.dao.entity.VoteItem;

/**
 * GET vote/list: the votes, running and past.
 */
public class VoteListDao extends BaseDao {

    public VoteListDao(Context context) {
        super(context, BaseData.class);
        setListOf(VoteItem.class);
        url = api("vote/list");
    }
}
