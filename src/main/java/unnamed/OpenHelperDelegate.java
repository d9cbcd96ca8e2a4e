/*
 * Creates and checks the work tables from the single TABLES description. createTables issues a
 * CREATE TABLE IF NOT EXISTS for each entry, and validate asks SQLite for each table's columns and
 * reports the first missing one. Both are static and take the SupportDb to act on.
 */
package unnamed;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.HashSet;

/** Creates and checks the work tables of a WorkDatabase_Impl. */
public final class OpenHelperDelegate {
    /** Each table: its name, its primary key, then its columns. */
    private static final String[][] TABLES = {
        {"Dependency", "`work_spec_id`, `prerequisite_id`", "`work_spec_id` TEXT NOT NULL", "`prerequisite_id` TEXT NOT NULL"},
        {"WorkSpec", "`id`", "`id` TEXT NOT NULL"},
        {"WorkTag", "`tag`, `work_spec_id`", "`tag` TEXT NOT NULL", "`work_spec_id` TEXT NOT NULL"},
        {"SystemIdInfo", "`work_spec_id`", "`work_spec_id` TEXT NOT NULL", "`system_id` INTEGER NOT NULL"},
        {"WorkName", "`name`, `work_spec_id`", "`name` TEXT NOT NULL", "`work_spec_id` TEXT NOT NULL"},
        {"WorkProgress", "`work_spec_id`", "`work_spec_id` TEXT NOT NULL", "`progress` BLOB NOT NULL"},
        {"Preference", "`key`", "`key` TEXT NOT NULL", "`long_value` INTEGER"}};

    public final WorkDatabase_Impl database;

    public OpenHelperDelegate(WorkDatabase_Impl database) {
        this.database = database;
    }

    public static void createTables(SupportDb db) {
        for (String[] table : TABLES) {
            // For WorkTag this builds CREATE TABLE IF NOT EXISTS WorkTag (tag TEXT NOT NULL,
            // work_spec_id TEXT NOT NULL, PRIMARY KEY(tag, work_spec_id)), with the names in
            // backticks. An existing table is left untouched even if its columns differ.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table[0]).append("` (");
            for (int index = 2; index < table.length; index++) {
                sql.append(table[index]).append(", ");
            }
            db.execSQL(sql.append("PRIMARY KEY(").append(table[1]).append("))").toString());
        }
    }

    /** Valid when every work table exists with all of its columns. */
    public static ValidationResult validate(SupportDb db) {
        for (String[] table : TABLES) {
            HashSet<String> found = new HashSet<>();
            Cursor cursor = db.query("PRAGMA table_info(`" + table[0] + "`)");
            try {
                while (cursor.moveToNext()) {
                    found.add(cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
            for (int index = 2; index < table.length; index++) {
                // Takes the text between the first two backticks, so the WorkTag entry for tag
                // yields tag. Only names are checked, not types, nullability or keys.
                String column = table[index].substring(1, table[index].indexOf('`', 1));
                if (!found.contains(column)) {
                    // Stops at the first missing column; the message names the table, the expected
                    // column and every column found.
                    return new ValidationResult(false, table[0] + ".\n Expected column " + column + ", found: " + found);
                }
            }
        }
        return new ValidationResult(true, null);
    }
}
