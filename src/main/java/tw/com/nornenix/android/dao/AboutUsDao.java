/*
 * Runs through BaseDao.execute, which returns an AboutUsData or a ResponseErr.
 */
package tw.com.nornenix.android.dao;

import android.content.Context;

import tw.com.nornenix.android.dao.category.AboutUsData;

/**
 * GET system/about: the About us text.
 */
public class AboutUsDao<T> extends BaseDao {

    public AboutUsDao(Context context) {
        super(context, AboutUsData.class);
        url = api("system/about");
    }
}
