package tw.com.nornenix.android.db.dbcolumn;

import android.net.Uri;

import java.util.Map;

/**
 * A table of the app's database: its name and its column map. DBHelper creates and drops every
 * table that getSubClasses lists.
 */
public abstract class DatabaseColumn {

    @SuppressWarnings("unchecked")
    public static Class<DatabaseColumn>[] getSubClasses() {
        return new Class[]{ProgramColumn.class, MemberColumn.class};
    }

    public String getTableCreateor() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + getTableName() + " (");
        for (Map.Entry<String, String> column : getTableMap().entrySet()) {
            sql.append(column.getKey()).append(' ').append(column.getValue()).append(", ");
        }
        sql.setLength(sql.length() - 2);
        return sql.append(')').toString();
    }

    public abstract String getTableName();

    protected abstract Map<String, String> getTableMap();

    public abstract Uri getTableContent();
}
