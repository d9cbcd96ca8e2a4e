/*
 * Immutable bundle of a MigrationIndex, which holds steps by start version and then by end
 * version, and two flags. All three are set once in the constructor and exposed as public finals.
 */
package unnamed;

/** How a database moves between versions: its migration steps and when it may start over. */
public final class DbConfig {
    public final MigrationIndex migrationContainer;
    public final boolean allowDowngradeReset;
    public final boolean requireMigration;

    public DbConfig(MigrationIndex migrationContainer, boolean allowDowngradeReset, boolean requireMigration) {
        this.migrationContainer = migrationContainer;
        this.allowDowngradeReset = allowDowngradeReset;
        this.requireMigration = requireMigration;
    }
}
