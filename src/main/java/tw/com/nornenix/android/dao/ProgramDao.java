/*
 * The URL comes from ApiConfig when the dao is built. execute parses the answer into a LinkedList
 * of ProgramItem, or gives an empty BaseData when the body is empty.
 */
package tw.com.nornenix.android.dao;

import android.content.Context;

import tw.com.nornenix.android.basic.ApiConfig;
import tw.com.nornenix.android.dao.category.BaseData;
import tw.com.nornenix.android.dao.entity.ProgramItem;
import tw.com.nornenix.android.https.CustomHttpURLConnection;

/**
 * GET_TEXT of the schedule file (ApiConfig.getProgramListUrl): the programmes of every channel.
 */
public class ProgramDao<T> extends BaseDao {

    public ProgramDao(Context context) {
        super(context, BaseData.class);
        setListOf(ProgramItem.class);
        method = CustomHttpURLConnection.Method.GET_TEXT;
        url = ApiConfig.getInstance().getProgramListUrl(context);
    }
}
