package tw.com.nornenix.android.dao;

import android.content.Context;

import tw.com.nornenix.android.dao.category.SystemConfig;

/**
 * GET system/config: the content root, the schedule URL and the home message.
 */
public class SystemConfigDao<T> extends BaseDao {

    public SystemConfigDao(Context context) {
        super(context, SystemConfig.class);
        url = api("system/config");
    }
}
