/*
 * Checks Room-style migration and DAO code against an in-memory SQLite database shared by every
 * field. `migrator` builds a holder in kind 0 from an open-helper delegate and a config. That
 * config holds the migration index and the two flags for downgrade reset and required migration.
 * Each `migrate` call picks a chain of steps, or recreates the tables, then validates the schema
 * and writes the identity hash. Kinds 1 and 20 act as the tag DAO and the preference DAO over the
 * same database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleHolderDatabaseTest {
    private final SQLiteDatabase sqlite = SQLiteDatabase.create(null);
    private final FrameworkSqlDb db = new FrameworkSqlDb(sqlite);
    private final WorkDatabase_Impl work = new WorkDatabase_Impl(sqlite);
    /**
     * Records the names of the steps that ran, in the order they ran.
     */
    private final List<String> ran = new ArrayList<>();

    private MigrationStep step(String name) {
        // A step that does nothing but log its name, so the test can check which path was taken.
        return database -> ran.add(name);
    }

    private MultiRoleHolder migrator(MigrationIndex index, boolean allowDowngradeReset, boolean requireMigration) {
        return new MultiRoleHolder(0, new OpenHelperDelegate(work), new DbConfig(index, allowDowngradeReset, requireMigration));
    }

    private long count(String sql) {
        return DatabaseUtils.longForQuery(sqlite, sql, null);
    }

    @Test
    public void upgradeTakesTheFarthestStepsDropsSyncTriggersAndWritesTheMasterTable() {
        sqlite.execSQL("CREATE TRIGGER room_fts_content_sync_tag AFTER INSERT ON WorkTag BEGIN SELECT 1; END");
        sqlite.execSQL("CREATE TRIGGER own_trigger AFTER INSERT ON WorkTag BEGIN SELECT 1; END");
        // Going from 1 to 4, the path takes the farthest step that does not pass the target: from
        // 1 that is 3, not 2; from 3 that is 4, since 5 would pass it.
        MigrationIndex index = new MigrationIndex().add(1, 2, step("1-2")).add(1, 3, step("1-3")).add(3, 4, step("3-4"))
                .add(3, 5, step("3-5"));

        migrator(index, false, true).migrate(db, 1, 4);

        assertEquals(List.of("1-3", "3-4"), ran);
        // Only triggers whose names start with the `room_fts_content_sync_` prefix are dropped;
        // the test's own trigger is kept.
        assertEquals(0, count("SELECT COUNT(*) FROM sqlite_master WHERE name = 'room_fts_content_sync_tag'"));
        assertEquals(1, count("SELECT COUNT(*) FROM sqlite_master WHERE name = 'own_trigger'"));
        // After a successful migration the master table holds the schema's identity hash in its
        // fixed row.
        assertEquals("c103703e120ae8cc73c9248622f3cd1e",
                DatabaseUtils.stringForQuery(sqlite, "SELECT identity_hash FROM room_master_table WHERE id = 42", null));
    }

    @Test
    public void withoutAPathTablesAreRecreatedOnlyWhenAllowed() {
        work.mCallbacks = List.of(new DbCallback());
        new MultiRoleHolder(work, 1).insertWorkSpec(new DaoEntry("tag", "spec"));

        // A downgrade from 3 to 2 with no path and reset allowed drops and recreates the tables.
        // WorkTag comes back empty, and the new schema validates.
        migrator(new MigrationIndex(), true, true).migrate(db, 3, 2);
        assertEquals(0, count("SELECT COUNT(*) FROM WorkTag"));
        assertTrue(OpenHelperDelegate.validate(db).isValid);

        new MultiRoleHolder(work, 1).insertWorkSpec(new DaoEntry("tag", "spec"));
        // With migration not required, an upgrade that has no path is also met by recreating the
        // tables.
        migrator(new MigrationIndex(), false, false).migrate(db, 1, 2);
        assertEquals(0, count("SELECT COUNT(*) FROM WorkTag"));

        IllegalStateException error = assertThrows(IllegalStateException.class,
                () -> migrator(new MigrationIndex().add(1, 2, step("1-2")), true, true).migrate(db, 1, 3));
        assertTrue(error.getMessage().startsWith("A migration from 1 to 3 was required but not found."));
        // No step ran, so the path is checked in full before any step runs.
        assertEquals(Collections.emptyList(), ran);
    }

    @Test
    public void aStepThatBreaksTheSchemaFailsValidationAndLeavesTheMasterTableUnwritten() {
        MigrationIndex index = new MigrationIndex().add(1, 2, database -> database.execSQL("DROP TABLE Preference"));

        // The step itself succeeds; the validation that follows finds the missing table and names
        // it in the error.
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> migrator(index, false, true).migrate(db, 1, 2));

        assertTrue(error.getMessage().startsWith("Migration didn't properly handle: Preference"));
        // The master table is created only after validation passes, so a failed migration leaves
        // no hash behind.
        assertEquals(0, count("SELECT COUNT(*) FROM sqlite_master WHERE name = 'room_master_table'"));
    }

    @Test
    public void daoQueriesReadWhatTheAdaptersInserted() {
        MultiRoleHolder tags = new MultiRoleHolder(work, 1);
        tags.insertWorkSpec(new DaoEntry("it's", "w1"));
        tags.insertWorkSpec(new DaoEntry("b", "w1"));
        // Inserting the same tag and spec again does not add a second row; w1 still reads back two
        // tags. The apostrophe shows the values are bound, not pasted into the SQL.
        tags.insertWorkSpec(new DaoEntry("it's", "w1"));
        tags.insertWorkSpec(new DaoEntry("c", "w2"));
        ArrayList<String> found = tags.getTagsForWorkSpec("w1");
        Collections.sort(found);
        assertEquals(List.of("b", "it's"), found);
        // A null work-spec id gives an empty list, not an error.
        assertTrue(tags.getTagsForWorkSpec(null).isEmpty());

        MultiRoleHolder preferences = new MultiRoleHolder(work, 20);
        preferences.insertWorkSpec(new DaoEntry("k", 7L));
        // A second insert for the same key replaces the first one, so 9 is read back.
        preferences.insertWorkSpec(new DaoEntry("k", 9L));
        preferences.insertWorkSpec(new DaoEntry("empty", null));
        assertEquals(Long.valueOf(9L), preferences.getLongPreference("k"));
        assertNull(preferences.getLongPreference("empty"));
        // A stored null and a key that was never stored both read back as null.
        assertNull(preferences.getLongPreference("missing"));
        // Every insert and query has ended its transaction.
        assertFalse(sqlite.inTransaction());
    }
}
