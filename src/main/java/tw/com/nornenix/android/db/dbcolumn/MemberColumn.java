package tw.com.nornenix.android.db.dbcolumn;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * 會員資料表欄位: one row, the encrypted profile JSON in DATA.
 */
public class MemberColumn extends DatabaseColumn {

    public static final String TABLE_NAME = "Member";
    public static final Uri CONTENT_URI = Uri.parse("content://tw.com.nornenix.android.provider/Member");
    public static final String DATA = "data";

    private final static Map<String, String> mColumnMap = new HashMap<>();

    static {
        mColumnMap.put("_id", "integer primary key autoincrement");
        mColumnMap.put(DATA, "text");
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected Map<String, String> getTableMap() {
        return mColumnMap;
    }

    @Override
    public Uri getTableContent() {
        return CONTENT_URI;
    }
}
