package tw.com.nornenix.android.dao;

import android.content.Context;

import tw.com.nornenix.android.dao.category.HomeData;

/**
 * GET home: banners, news ticker and promotions of the home tab.
 */
public class HomeDao extends BaseDao {

    public HomeDao(Context context) {
        super(context, HomeData.class);
        url = api("home");
    }
}
