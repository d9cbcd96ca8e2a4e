// Stand-in for an ad SDK internal (package yads): a receiver of a list.
package yads;

import java.util.List;

public interface t34 {
    void a(List list);
}
