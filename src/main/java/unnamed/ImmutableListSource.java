/*
 * Holds a list and hands it on: asUnmodifiableList passes it through bl1.b, and invoke passes it
 * to ux1.a with a t34 receiver.
 */
package unnamed;

import java.util.List;

import yads.t34;

public final class ImmutableListSource implements yads.pq, yads.r13 {
    public final List items;

    public ImmutableListSource(List list) {
        this.items = list;
    }

    public List asUnmodifiableList() {
        return yads.bl1.b(items);
    }

    @Override
    public void invoke(Object receiver) {
        yads.ux1.a(this.items, (t34) receiver);
    }
}
