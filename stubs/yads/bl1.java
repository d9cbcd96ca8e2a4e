// Stand-in for an ad SDK internal (package yads): list helpers.
package yads;

import java.util.Collections;
import java.util.List;

public final class bl1 {
    /** An unmodifiable view of the list. */
    public static List b(List list) {
        return Collections.unmodifiableList(list);
    }
}
