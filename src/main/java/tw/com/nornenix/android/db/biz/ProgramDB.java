/*
 * Stores and reads TV programme schedule rows in the Program table through the shared DBHelper.
 * Times are kept as text in yyyy/MM/dd HH:mm:ss form, so each range test here is a string
 * comparison that follows time order. insertAll writes a batch in one transaction. The query
 * methods turn rows back into ProgramItem objects, count rows per day or find what is airing now.
 * getDateItem calls getCountByDate to list the days that have programmes, and checkNeedUpgrade
 * calls getTotalCountByDate for today and yesterday.
 */
package tw.com.nornenix.android.db.biz;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import tw.com.nornenix.android.dao.entity.ProgramItem;
import tw.com.nornenix.android.db.DBHelper;
import tw.com.nornenix.android.utils.LogUtil;

public class ProgramDB {
    // database object
    private DBHelper dbHelper;

    public ProgramDB(Context context) {
        dbHelper = DBHelper.getInstance(context);
    }

    // 新增參數指定的物件
    public void insertAll(LinkedList<ProgramItem> items){
        // Takes the writable handle straight from SQLiteOpenHelper, not through DatabaseManager.
        // Begin, set-successful and end must all run on this same handle.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();  // 開始一個 transaction

            String sql = "insert into Program(gtvid, " +
                    "progName, " +
                    "progid, " +
                    "type, " +
                    "covered, " +
                    "startTime, " +
                    "endTime" +
                    ")" +
                    " values(?, ?, ?, ?, ?, ?, ?)";

            // Compiled once and reused for every item. clearBindings at the start of each pass
            // drops the values of the previous row.
            SQLiteStatement insertStmt = db.compileStatement(sql);

            final String format = "yyyy/MM/dd HH:mm:ss";
            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(format);

            for (ProgramItem item : items){
                insertStmt.clearBindings();

                try {
                    // Parsing here only validates. A start or end time not in the stored pattern
                    // throws, the catch below skips that item, and the rest of the batch still
                    // commits.
                    dateTimeFormatter.parseDateTime(item.getStartTime());
                    dateTimeFormatter.parseDateTime(item.getEndTime());

                    insertStmt.bindString(1, item.getGtvid());
                    insertStmt.bindString(2, item.getProgName());
                    insertStmt.bindString(3, item.getProgid());
                    insertStmt.bindString(4, item.getType());
                    // Booleans are stored as 1 or 0, and readers map only 1 back to true.
                    insertStmt.bindLong(5, item.getCovered() ? 1 : 0);
                    insertStmt.bindString(6, item.getStartTime());
                    insertStmt.bindString(7, item.getEndTime());

                    insertStmt.executeInsert();
                } catch (Exception e) {
                }
            }
            insertStmt.close();
            db.setTransactionSuccessful();  // 設定 transaction 已經處理完成
        } catch(Exception e) {
            LogUtil.Loge("Exception:", e.getMessage().toString());
        } finally {
            // If setTransactionSuccessful has not run, ending the transaction rolls back every
            // insert of this call.
            db.endTransaction();  // 處理完成
        }
    }

    // 讀取指定ID的資料
    public LinkedList<ProgramItem> querySQL(String gtvid){
        // Stays null when no row matches, so callers must check for null rather than an empty
        // list.
        LinkedList<ProgramItem> items = null;

        String[] columns = { "gtvid", "progName", "progid", "type", "covered", "startTime", "endTime" };
        String selection = "gtvid=?";

        Cursor cursor = dbHelper.query("Program", columns, selection, new String[]{gtvid}, null, "startTime");

        if (cursor.getCount() > 0) {
            items = new LinkedList<ProgramItem>();

            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                ProgramItem item = new ProgramItem();

                item.setGtvid(cursor.getString(0));
                item.setProgName(cursor.getString(1));
                item.setProgid(cursor.getString(2));
                item.setType(cursor.getString(3));
                item.setCovered(cursor.getInt(4) == 1);
                item.setStartTime(cursor.getString(5));
                item.setEndTime(cursor.getString(6));

                items.add(item);

                cursor.moveToNext();
            }
        }

        cursor.close();
        return items;
    }

    // 取得 ProgramName 時間範圍內的所有日期
    public LinkedList<String> getDateItem(String gtvid){
        // Selects the earliest and latest startTime across the whole table, not just this gtvid.
        // Group By folds equal values, so the cursor holds one row when min and max coincide and
        // two otherwise.
        String SQL = "SELECT startTime FROM Program WHERE startTime = " +
                "(SELECT min(startTime) FROM Program) or startTime = " +
                "(SELECT max(startTime) FROM Program)" +
                " Group By startTime";

        Cursor cursor = dbHelper.rawQuery(SQL, null);

        LinkedList<String> StartDate = new LinkedList<>();

        LogUtil.Loge(this.getClass().getSimpleName(), "count: " + cursor.getCount());
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                StartDate.add(cursor.getString(0));

                cursor.moveToNext();
            }
        }

        // 時間存在 StartDate 中
        if(StartDate.size()==0){
            cursor.close();
            return StartDate;
        }
        final String format = "yyyy/MM/dd HH:mm:ss";
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(format);
        DateTime startTime = dateTimeFormatter.parseDateTime(StartDate.get(0));
        // min 與 max 相同時只有一筆
        DateTime endTime = dateTimeFormatter.parseDateTime(StartDate.get(StartDate.size() - 1));

        Duration duration = new Duration(startTime.withTimeAtStartOfDay(), endTime.withTimeAtStartOfDay());
        // Whole days between the two dates, whatever the times of day. The loop runs from 0 to
        // days inclusive: a single row gives 0 and checks one date, and starts at 22:00 and at
        // 00:30 two days later give 2 and check three dates.
        int days = duration.toStandardDays().getDays();

        // The list is reused for the result. After clearing, it holds yyyy/MM/dd dates, one for
        // each day in the range that has at least one programme for this gtvid.
        StartDate.clear();
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy/MM/dd");
        for (int i = 0; i <= days; i++) {
            String start = formatter.print(startTime.plusDays(i));
            if (getCountByDate(gtvid, start) > 0)
                StartDate.add(start);
        }

        cursor.close();

        return StartDate;
    }

    // 讀取指定時間的資料
    public ProgramItem queryCurrentInfo(String gtvid){
        // Returned as is when nothing airs now, so callers get an empty item rather than null.
        ProgramItem item = new ProgramItem();

        // The current time is written in the stored pattern so it can be compared as text. A
        // programme airing now has a startTime at or before it and an endTime at or after it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN);
        String currentTime = sdf.format(new Date());

        String[] columns = { "gtvid", "progName", "progid", "type", "covered", "startTime", "endTime" };
        String selection = "gtvid=? AND startTime<=? AND endTime>=?";

        Cursor cursor = dbHelper.query("Program", columns, selection, new String[]{gtvid, currentTime, currentTime}, null, "startTime");

        if (cursor.getCount() > 0) {
            // Rows are ordered by startTime, so if programmes overlap, the one that began earliest
            // is used.
            cursor.moveToFirst();

            item = new ProgramItem();

            item.setGtvid(cursor.getString(0));
            item.setProgName(cursor.getString(1));
            item.setProgid(cursor.getString(2));
            item.setType(cursor.getString(3));
            item.setCovered(cursor.getInt(4) == 1);
            item.setStartTime(cursor.getString(5));
            item.setEndTime(cursor.getString(6));
        }

        cursor.close();

        return item;
    }

    // 讀取指定id,日期的資料
    public LinkedList<ProgramItem> queryProgramItemByDate(String gtvid, String date){
        LinkedList<ProgramItem> items = null;

        String[] columns = { "gtvid", "progName", "progid", "type", "covered", "startTime", "endTime" };

        String startTime = date + " 00:00:00";
        // No real time reads 24:00:00, but as text it sorts after every time of that day, so the
        // range covers the whole date. A programme ending at 00:00:00 on the next day falls
        // outside it.
        String endTime   = date + " 24:00:00";
        // Only programmes that both start and end within the day are included, so one crossing
        // midnight appears on neither day.
        String selection = "gtvid=? AND startTime>=? AND endTime<=?";

        Cursor cursor = dbHelper.query("Program", columns, selection, new String[]{gtvid, startTime, endTime}, null, "startTime");

        if (cursor.getCount() > 0) {
            items = new LinkedList<ProgramItem>();

            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                ProgramItem item = new ProgramItem();

                item.setGtvid(cursor.getString(0));
                item.setProgName(cursor.getString(1));
                item.setProgid(cursor.getString(2));
                item.setType(cursor.getString(3));
                item.setCovered(cursor.getInt(4) == 1);
                item.setStartTime(cursor.getString(5));
                item.setEndTime(cursor.getString(6));

                items.add(item);

                cursor.moveToNext();
            }
        }

        cursor.close();
        return items;
    }

    // 讀取指定id,日期的資料數
    public int getCountByDate(String gtvid, String date){
        String[] columns = { "count(*)" };

        String startTime = date + " 00:00:00";
        String endTime   = date + " 24:00:00";
        String selection = "gtvid=? AND startTime>=? AND endTime<=?";

        Cursor cursor = dbHelper.query("Program", columns, selection, new String[]{gtvid, startTime, endTime}, null, null);
        // count(*) returns one row even when nothing matches, giving 0, so moveToFirst always
        // finds a row to read.
        cursor.moveToFirst();
        int SQLCount = cursor.getInt(0);
        cursor.close();
        return SQLCount;
    }

    // 讀取節目表指定日期的資料數
    public int getTotalCountByDate(String date){
        String[] columns = { "count(*)" };

        String startTime = date + " 00:00:00";
        String endTime   = date + " 24:00:00";
        // Uses the same day window as getCountByDate, but counts across every gtvid.
        String selection = "startTime>=? AND endTime<=?";

        Cursor cursor = dbHelper.query("Program", columns, selection, new String[]{startTime, endTime}, null, null);
        cursor.moveToFirst();
        int SQLCount = cursor.getInt(0);
        cursor.close();
        return SQLCount;
    }

    // 傳回指定的節目id
    public String getProgramID(String gtvid){
        // Stays empty when no programme for this gtvid airs now.
        String progid = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN);
        String currentTime = sdf.format(new Date());

        String[] columns = { "progid" };
        String selection = "gtvid=? AND startTime<=? AND endTime>=?";

        Cursor cursor = dbHelper.query("Program", columns, selection, new String[]{gtvid, currentTime, currentTime}, null, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            progid = cursor.getString(0);
        }

        cursor.close();
        return progid;
    }

    // 清除資料表全部資料
    public void Clear(){
        // Removes every row but keeps the table itself.
        dbHelper.deleteALL("Program");
    }

    public void dbClose(){
        dbHelper.closeDb();
    }

    public boolean checkNeedUpgrade(){
        Calendar c = Calendar.getInstance();
        Date today = c.getTime();
        // Yesterday is found by stepping the calendar back one day after today's instant is taken.
        // Both dates are formatted as yyyy/MM/dd to match the date part of the stored times.
        c.add(Calendar.DATE, -1);
        Date before = c.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        int yesterdayCount = getTotalCountByDate(dateFormat.format(before));
        int todayCount = getTotalCountByDate(dateFormat.format(today));

        // False only when yesterday has no rows and today has some. For example, counts of 0 and
        // 12 give false, while 5 and 12 or 0 and 0 give true.
        return !(yesterdayCount == 0 && todayCount > 0);
    }
}
