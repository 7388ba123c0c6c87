/*
 * Builds a JSONObject from varargs laid out as all keys first, then all values in the same order,
 * so Json("a", "b", 1, 2) gives {"a":1,"b":2}. The toString of each key names its field, and an
 * array value becomes a JSONArray of its elements. Both methods log the result: Json expects
 * object arrays and returns the string, and Json2ByCopyMove expects int arrays and returns the
 * object.
 */
package tw.com.nornenix.android.https;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Jsonserialize {

    public static String Json(Object... mList) {
        // With an odd count the last argument is never read: five arguments give two pairs, keys
        // at 0 and 1 and values at 2 and 3.
        int ParaCount = mList.length / 2;
        JSONObject mResultJson = new JSONObject();
        for (int i = 0; i < ParaCount; i++) {
            try {
                if (mList[ParaCount + i] != null && mList[ParaCount + i].getClass().isArray()) {
                    JSONArray objList = new JSONArray();
                    // The cast needs an array of objects, such as String[]; its elements are
                    // copied one by one.
                    Object[] values = (Object[]) mList[ParaCount + i];
                    for (Object value : values) {
                        objList.put(value);
                    }
                    mResultJson.put(mList[i].toString(), objList);
                } else {
                    // A JSONException from put is printed and that key is left out, while the
                    // remaining pairs are still added.
                    mResultJson.put(mList[i].toString(), mList[ParaCount + i]);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.e("Json", mResultJson.toString());
        return mResultJson.toString();
    }

    public static JSONObject Json2ByCopyMove(Object... mList) {
        int ParaCount = mList.length / 2;
        JSONObject mResultJson = new JSONObject();
        for (int i = 0; i < ParaCount; i++) {
            try {
                if (mList[ParaCount + i] != null && mList[ParaCount + i].getClass().isArray()) {
                    JSONArray objList = new JSONArray();
                    // Here an array value must be an int[]; each int is put as a number.
                    int[] values = (int[]) mList[ParaCount + i];
                    for (int value : values) {
                        objList.put(value);
                    }
                    mResultJson.put(mList[i].toString(), objList);
                } else {
                    mResultJson.put(mList[i].toString(), mList[ParaCount + i]);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.e("Json", mResultJson.toString());
        return mResultJson;
    }
}
