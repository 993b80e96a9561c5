/*
 * Thin wrapper over an Android Cursor that adds getters by column name and a guarded close. Each
 * getter that takes a name resolves the index with getColumnIndex and hands off to its index-based
 * twin, so both forms read the same current row. Callers position the row with moveToFirst or
 * moveToNext before reading, and call close when done.
 */
package com.renbetor.sendme.migration.profile;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseCursor {

    /**
     * The wrapped cursor, which close releases.
     */
    protected Cursor cursor;

    /**
     * Arguments go straight to SQLiteDatabase.query.
     */
    public static DatabaseCursor createQueryStatement(SQLiteDatabase db, String tableName, String[] colums, String where, String[] args, String groupBy, String having, String orderBy, String limit) {
        Cursor c = db.query(tableName, colums, where, args, groupBy, having, orderBy, limit);
        return new DatabaseCursor(c);
    }

    public DatabaseCursor(Cursor c) {
        cursor = c;
    }

    public boolean moveToFirst()
    {
        return cursor.moveToFirst();
    }

    /**
     * Checks isClosed first, so calling close more than once does nothing further.
     */
    public void close() {
        if(!cursor.isClosed()) {
            cursor.close();
        }
    }

    public String getString(String column)
    {
        return getString(cursor.getColumnIndex(column));
    }

    public String getString(int index)
    {
        return cursor.getString(index);
    }

    public byte[] getBlob(String column)
    {
        return getBlob(cursor.getColumnIndex(column));
    }

    public byte[] getBlob(int index)
    {
        return cursor.getBlob(index);
    }

    public boolean getBoolean(String column)
    {
        return getBoolean(cursor.getColumnIndex(column));
    }

    /**
     * Reads the column as a long and maps 0 to false and any other value to true, so 1 and -1 both
     * give true.
     */
    public boolean getBoolean(int index)
    {
        return cursor.getLong(index) != 0;
    }

    public long getLong(String column)
    {
        return getLong(cursor.getColumnIndex(column));
    }

    public long getLong(int index)
    {
        return cursor.getLong(index);
    }

    public int getInt(String column)
    {
        return getInt(cursor.getColumnIndex(column));
    }

    public int getInt(int index)
    {
        return cursor.getInt(index);
    }

    public boolean moveToNext() {
        return cursor.moveToNext();
    }
}
