/*
 * Checks that ImmutableListSource hands out a read-only view of the list it was given, and passes
 * that same list object to a callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import yads.t34;

public class ImmutableListSourceTest {
    @Test
    public void handsOutAnUnmodifiableViewOfItsOwnList() {
        List<String> list = new ArrayList<>(List.of("a"));
        List view = new ImmutableListSource(list).asUnmodifiableList();
        assertThrows(UnsupportedOperationException.class, () -> view.add("b"));
        // A change to the backing list afterwards shows through, so the view is live, not a copy.
        list.add("c");
        assertEquals(List.of("a", "c"), view);
    }

    @Test
    public void invokeHandsTheListOn() {
        List<String> list = new ArrayList<>(List.of("a"));
        List[] received = new List[1];
        new ImmutableListSource(list).invoke((t34) l -> received[0] = l);
        assertSame(list, received[0]);
    }
}
