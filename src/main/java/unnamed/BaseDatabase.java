/*
 * A thin wrapper that passes transaction and statement calls straight to one SQLiteDatabase.
 * query() binds a BoundQuery's values through a cursor factory instead of selection arguments. The
 * usual order applies: begin, mark successful, then end, with end in a finally.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.CancellationSignal;

/** A database over one SQLiteDatabase: transactions, statements and queries with bound values. */
public class BaseDatabase {
    protected final SQLiteDatabase db;

    public BaseDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    /** Nothing here opens suspending transactions, so no thread can inherit one. */
    public void assertNotSuspendingTransaction() {
    }

    /**
     * endTransaction() without a prior setTransactionSuccessful() rolls the transaction back.
     */
    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public SQLiteStatement compileStatement(String sql) {
        return db.compileStatement(sql);
    }

    /** Runs the query with its values bound as parameters. */
    public Cursor query(BoundQuery query, CancellationSignal signal) {
        // The factory runs on the compiled program, so the values are bound before the cursor is
        // built, and the selection arguments stay null.
        return db.rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null, signal);
    }
}
