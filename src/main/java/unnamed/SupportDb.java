/*
 * Runs SQL against the database, either returning a cursor or executing it.
 */
package unnamed;

import android.database.Cursor;

/** A SQLite database as the migration code sees it. */
public interface SupportDb {
    Cursor query(String sql);

    void execSQL(String sql);
}
