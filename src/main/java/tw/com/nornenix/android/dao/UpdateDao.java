/*
 * Builds the profile update request. setParams stores the nine profile values and then calls
 * setFilePath with an empty path, which chooses plain POST and writes the JSON body. Calling
 * setFilePath again with a real path rebuilds the body with that path and switches to POST_FILE.
 * setParams must run first, because setFilePath reads values.
 */
package tw.com.nornenix.android.dao;

import android.content.Context;

import tw.com.nornenix.android.dao.category.UpdateData;
import tw.com.nornenix.android.dao.category.UserProfile;
import tw.com.nornenix.android.https.CustomHttpURLConnection;
import tw.com.nornenix.android.https.Jsonserialize;

/**
 * POST user/update: the member's profile, with a new photo uploaded when setFilePath names one.
 * 409 means the email is another member's.
 */
public class UpdateDao<T> extends BaseDao {

    /**
     * Holds the profile values in the same key order that setFilePath writes them; the array is
     * null until setParams runs.
     */
    private Object[] values;

    public UpdateDao(Context context) {
        super(context, UpdateData.class);
        url = api("user/update");
    }

    public UpdateDao<T> setParams(UserProfile.LoginType type, String image, String email, String firstName,
                                  String lastName, String age, String gender, String tel, String area) {
        values = new Object[]{type.name(), image, email, firstName, lastName, age, gender, tel, area};
        return setFilePath("");
    }

    public UpdateDao<T> setFilePath(String filePath) {
        // An empty path, as setParams passes, sends plain POST. A path such as "/x.jpg" sends
        // POST_FILE, with the path put in FilePath.
        method = filePath.isEmpty() ? CustomHttpURLConnection.Method.POST : CustomHttpURLConnection.Method.POST_FILE;
        body = Jsonserialize.Json("type", "fsImage", "fsEmail", "fsFirstname", "fsLastname", "fsAge", "fcGender",
                "fsTel", "fsArea", "FilePath", values[0], values[1], values[2], values[3], values[4], values[5],
                values[6], values[7], values[8], filePath);
        return this;
    }
}
