/*
 * Opens the app's single SQLite database through a lazily created singleton and runs generic table
 * operations on it. Schema creation and upgrade walk every subclass that DatabaseColumn reports,
 * so adding a table means adding a subclass rather than editing this class. Data methods other
 * than insert first fetch a handle from DatabaseManager, store it in the shared db field and run
 * their call on it. closeDb hands closing back to that manager.
 */
package tw.com.nornenix.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import tw.com.nornenix.android.db.dbcolumn.DatabaseColumn;

public class DBHelper extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "FtvOnline";
    private static DBHelper mdbHelper = null;
    private static DatabaseManager mDatabaseManager;
    private SQLiteDatabase db;

    public static DBHelper getInstance(Context context) {
        // The first caller's context creates the helper and its DatabaseManager together. Later
        // callers get the same pair, and their context is ignored.
        if(mdbHelper == null) {
            mdbHelper = new DBHelper(context);

            mDatabaseManager = DatabaseManager.getInstance(mdbHelper);
        }

        return mdbHelper;
    }

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    private DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Keeps the handle so that a later insert can reuse it without asking the manager.
        this.db = db;

        // 建立資料表
        operateTable(db, "");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every table and rebuilds it empty, so all stored rows are lost.
        if(oldVersion == newVersion) return;

        // 刪除所有資料表
        operateTable(db, "DROP TABLE IF EXISTS ");

        // 再重新呼叫onCreate建立所有資料表
        onCreate(db);
    }

    public void operateTable(SQLiteDatabase db, String action) {
        Class<DatabaseColumn>[] clas = DatabaseColumn.getSubClasses();

        for (int i = 0; i < clas.length; i++) {
            try {
                // Each subclass needs an accessible no-argument constructor. If that or the SQL
                // fails, the error is printed and the loop moves on to the next table.
                DatabaseColumn column = clas[i].newInstance();

                // An empty or null action runs the subclass's create statement. Any other action
                // is used as a prefix to the table name, for example DROP TABLE IF EXISTS followed
                // by the name.
                if("".equals(action) || action == null)
                    db.execSQL(column.getTableCreateor());
                else
                    db.execSQL(action + column.getTableName());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public long insert(String table, ContentValues contentValues) {
        // Reuses whatever handle is cached, including the one passed to onCreate or left by an
        // earlier call.
        if(db == null)
            db = mDatabaseManager.getWritableDatabase();

        return db.insert(table, null, contentValues);
    }

    public int delete(String table, int id) {
        db = mDatabaseManager.getWritableDatabase();

        String where = "_id=?";
        String[] whereValue = { Integer.toString(id) };

        return db.delete(table, where, whereValue);
    }

    public int delete(String TABLE_NAME, String whereClause) {
        db = mDatabaseManager.getWritableDatabase();

        return db.delete (TABLE_NAME, whereClause, null);
    }

    public void deleteALL(String TABLE_NAME) {
        db = mDatabaseManager.getWritableDatabase();

        String delString = "delete from " + TABLE_NAME;
        db.execSQL(delString);
    }

    public Boolean dropTable(String TABLE_NAME) {
        db = mDatabaseManager.getWritableDatabase();

        try {
            // The table name is concatenated into the SQL, so it must be a bare table name. An
            // exception from execSQL is turned into false.
            String delString = "DROP TABLE IF EXISTS " + TABLE_NAME;
            db.execSQL(delString);

            return true;
        } catch (Exception e) {
            return false;
        }

    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        db = mDatabaseManager.getWritableDatabase();

        return db.update(table, values, whereClause, whereArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String orderBy) {
        db = mDatabaseManager.getReadableDatabase();

        // The having argument is always null here, so a groupBy cannot be filtered through this
        // wrapper.
        return db.query(table, columns, selection, selectionArgs, groupBy, null, orderBy);
    }

    public Cursor rawQuery(String selection, String[] selectionArgs) {
        db = mDatabaseManager.getReadableDatabase();

        return db.rawQuery(selection, selectionArgs);
    }

    public void ExecSQL(String SQL) {
        db = mDatabaseManager.getWritableDatabase();

        db.execSQL(SQL);
    }

    public void closeDb() {
        mDatabaseManager.closeDatabase();
    }

}
