/*
 * Holds SQL plus one String slot per parameter. The bind methods use SQLite's 1-based indexes,
 * stored at index minus one. bindTo() copies every slot into a compiled program, and release()
 * clears the slots.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

/** SQL whose values are bound as parameters, held from acquire until release. */
public final class BoundQuery {
    public final String sql;
    private final String[] values;

    private BoundQuery(String sql, int count) {
        this.sql = sql;
        this.values = new String[count];
    }

    /**
     * Every call makes a new object; nothing is pooled here.
     */
    public static BoundQuery acquire(int count, String sql) {
        return new BoundQuery(sql, count);
    }

    public void bindString(int index, String value) {
        // Index 1 fills values[0]; index 0, or an index above the count, throws
        // ArrayIndexOutOfBoundsException.
        values[index - 1] = value;
    }

    public void bindNull(int index) {
        values[index - 1] = null;
    }

    public void release() {
        Arrays.fill(values, null);
    }

    void bindTo(SQLiteProgram program) {
        for (int index = 0; index < values.length; index++) {
            // Slots never bound, or cleared by release(), stay null and are bound as SQL NULL.
            if (values[index] == null) {
                program.bindNull(index + 1);
            } else {
                program.bindString(index + 1, values[index]);
            }
        }
    }
}
