/*
 * Sent by BaseDao.execute with MemberManager's Authorization; the answer parses into MemberData.
 */
package tw.com.nornenix.android.dao;

import android.content.Context;

import tw.com.nornenix.android.dao.category.MemberData;

/**
 * GET user/profile: the signed-in member's data.
 */
public class MemberDao<T> extends BaseDao {

    public MemberDao(Context context) {
        super(context, MemberData.class);
        url = api("user/profile");
    }
}
