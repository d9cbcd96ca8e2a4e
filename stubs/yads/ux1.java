// Stand-in for an ad SDK internal (package yads): hands a list to its receiver.
package yads;

import java.util.List;

public final class ux1 {
    public static void a(List list, t34 receiver) {
        receiver.a(list);
    }
}
