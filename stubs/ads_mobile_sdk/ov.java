// Stand-in for the ads SDK's flags: a flag's value, or the default when it is not set.
package ads_mobile_sdk;

import java.util.HashMap;
import java.util.Map;

public final class ov {
    public final Map<String, Object> flags = new HashMap<>();

    public Object a(String name, Object defaultValue, fo kind) {
        Object value = flags.get(name);
        return value != null ? value : defaultValue;
    }
}
