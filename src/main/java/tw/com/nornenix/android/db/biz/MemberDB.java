package tw.com.nornenix.android.db.biz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import tw.com.nornenix.android.db.DBHelper;
import tw.com.nornenix.android.db.dbcolumn.MemberColumn;

/**
 * Reads and writes the Member table through the shared DBHelper.
 */
public class MemberDB {
    private DBHelper dbHelper;

    public MemberDB(Context context) {
        dbHelper = DBHelper.getInstance(context);
    }

    public void Clear() {
        dbHelper.deleteALL(MemberColumn.TABLE_NAME);
    }

    public void insertSQL(String data) {
        ContentValues values = new ContentValues();
        values.put(MemberColumn.DATA, data);
        dbHelper.insert(MemberColumn.TABLE_NAME, values);
    }

    // Columns _id, data: the stored text is at index 1. The caller closes the cursor.
    public Cursor querySQL() {
        return dbHelper.query(MemberColumn.TABLE_NAME, new String[]{"_id", MemberColumn.DATA}, null, null, null, null);
    }
}
