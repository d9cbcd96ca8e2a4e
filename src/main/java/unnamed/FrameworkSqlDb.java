/*
 * Adapts SQLiteDatabase to SupportDb, forwarding raw SQL strings unchanged.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** A SupportDb over the platform's SQLiteDatabase. */
public final class FrameworkSqlDb implements SupportDb {
    public final SQLiteDatabase db;

    public FrameworkSqlDb(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public Cursor query(String sql) {
        // No selection arguments are passed, so the SQL must be complete as written, and the
        // caller must close the returned Cursor, as validate does.
        return db.rawQuery(sql, null);
    }

    @Override
    public void execSQL(String sql) {
        db.execSQL(sql);
    }
}
