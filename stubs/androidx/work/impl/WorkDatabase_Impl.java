// Stand-in for WorkManager's Room-generated WorkDatabase_Impl (an AAR no Maven class path takes
// here): the project's BaseDatabase over a real SQLite database holding the work tables.
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import unnamed.BaseDatabase;
import unnamed.DbCallback;
import unnamed.FrameworkSqlDb;
import unnamed.OpenHelperDelegate;

public class WorkDatabase_Impl extends BaseDatabase {
    public List<DbCallback> mCallbacks;

    public WorkDatabase_Impl(SQLiteDatabase db) {
        super(db);
        OpenHelperDelegate.createTables(new FrameworkSqlDb(db));
    }
}
