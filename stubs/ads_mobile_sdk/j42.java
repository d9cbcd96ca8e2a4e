// Stand-in for the ads SDK's database helper: a(helper, db) keeps the opened database.
package ads_mobile_sdk;

import android.database.sqlite.SQLiteDatabase;

public final class j42 {
    public SQLiteDatabase b;

    public static void a(j42 helper, SQLiteDatabase db) {
        helper.b = db;
    }
}
