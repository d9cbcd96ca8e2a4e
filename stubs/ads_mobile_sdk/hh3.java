// Stand-in for the ads SDK's tracing: starts a trace under a name.
package ads_mobile_sdk;

import unnamed.TraceOptions;

public final class hh3 {
    private hh3() {}

    public static rg3 a(fw0 name, TraceOptions options, boolean start) {
        return new rg3(name);
    }
}
