/*
 * One step that changes a database's schema between two versions.
 */
package unnamed;

/** One migration step between two schema versions. */
public interface MigrationStep {
    void migrate(SupportDb db);
}
