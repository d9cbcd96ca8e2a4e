/*
 * Inserts one DaoEntry per call through a freshly compiled statement, binding each value by
 * position. The table and the conflict rule are chosen once in the constructor from the variant
 * code.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

/** Writes a DaoEntry with its values bound as parameters: variant 6 into Preference, else WorkTag. */
public final class InsertAdapter {
    private final BaseDatabase database;
    private final String sql;

    public InsertAdapter(BaseDatabase database, int variant) {
        this.database = database;
        // A Preference row replaces any row with the same key, while a duplicate WorkTag row is
        // skipped without error.
        this.sql = variant == 6 ? "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"
                : "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    public void insert(DaoEntry entry) {
        SQLiteStatement statement = database.compileStatement(sql);
        try {
            // Parameters are numbered from 1, so values[0] binds to the first placeholder; both
            // statements have two placeholders.
            for (int index = 0; index < entry.values.length; index++) {
                Object value = entry.values[index];
                if (value == null) {
                    statement.bindNull(index + 1);
                } else if (value instanceof Number) {
                    // Any Number is bound through longValue, so 2.7 is stored as 2; any other
                    // non-null value is bound as its toString.
                    statement.bindLong(index + 1, ((Number) value).longValue());
                } else {
                    statement.bindString(index + 1, value.toString());
                }
            }
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
