/*
 * A singleton empty set that callers must recognise with ==, because AbstractSet equality makes it
 * equal to every other empty set.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * The empty set that, by identity, means "every name": no name check is done against it.
 */
public final class SentinelSet extends AbstractSet<Object> {
    public static final SentinelSet INSTANCE = new SentinelSet();

    private SentinelSet() {}

    @Override public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override public int size() {
        return 0;
    }
}
