/*
 * Describes the Program table through its name, content URI, column-name constants and a static
 * map from each column name to its SQL type. The three overrides hand these to the DatabaseColumn
 * base.
 */
package tw.com.nornenix.android.db.dbcolumn;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * 節目資料表欄位
 */
public class ProgramColumn extends DatabaseColumn {

    public static final String TABLE_NAME = "Program";
    public static final Uri CONTENT_URI = Uri.parse("content://tw.com.nornenix.android.provider/Program");
    public static final String ID = "progid";
    public static final String CHANNEL_ID = "gtvid";
    public static final String NAME = "progName";
    public static final String TYPE = "type";
    public static final String isCovered = "covered";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";

    /**
     * Keys are column names and values are their type clauses. Because this is a HashMap, it keeps
     * no insertion order, so the order of the puts below does not fix the column order.
     */
    private final static Map<String, String> mColumnMap = new HashMap<>();

    static {
        // The _id key is not one of the constants above and is the table's autoincrement primary
        // key. The progid column (ID) is stored as plain text.
        mColumnMap.put("_id", "integer primary key autoincrement");
        mColumnMap.put(CHANNEL_ID, "text");
        mColumnMap.put(NAME, "text");
        mColumnMap.put(ID, "text");
        mColumnMap.put(TYPE, "text");
        mColumnMap.put(isCovered, "integer");
        mColumnMap.put(START_TIME, "text");
        mColumnMap.put(END_TIME, "text");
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
