// Stand-in for the ads SDK's error reporter: keeps each report's name and throwable.
package ads_mobile_sdk;

import java.util.ArrayList;
import java.util.List;

public final class ah3 {
    public final List<String> reported = new ArrayList<>();

    public void a(String name, Throwable error) {
        reported.add(name + ": " + error);
    }
}
