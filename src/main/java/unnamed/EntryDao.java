/*
 * Data access for inserting entries and reading one stored long by key.
 */
package unnamed;

/** Writes entries and reads the long preferences. */
public interface EntryDao {
    void insertWorkSpec(DaoEntry entry);

    Long getLongPreference(String key);
}
