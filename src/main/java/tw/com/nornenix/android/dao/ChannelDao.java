/*
 * setListOf makes execute parse the answer into a LinkedList of ChannelItem. BaseData is built
 * only when the body is empty.
 */
package tw.com.nornenix.android.dao;

import android.content.Context;

import tw.com.nornenix.android.dao.category.BaseData;
import tw.com.nornenix.android.dao.entity.ChannelItem;

/**
 * GET channel/list: the live channels.
 */
public class ChannelDao extends BaseDao {

    public ChannelDao(Context context) {
        super(context, BaseData.class);
        setListOf(ChannelItem.class);
        url = api("channel/list");
    }
}
