/*
 * Holds one row's column values; the passed array is kept as is, not copied.
 */
package unnamed;

/** One row for an InsertAdapter: its column values in the table's order. */
public final class DaoEntry {
    public final Object[] values;

    public DaoEntry(Object... values) {
        this.values = values;
    }
}
