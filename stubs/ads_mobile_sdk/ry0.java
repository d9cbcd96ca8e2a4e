// Stand-in for the ads SDK's web view state: handler (q), listener (r), shown flag (h) and the
// delegated property o (w holds the delegated properties; the stand-in's delegate keeps the value).
package ads_mobile_sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ry0 {
    public static final Object[] w = new Object[4];
    public final AtomicBoolean h = new AtomicBoolean();
    public final Property o = new Property();
    public hr1 q;
    public wr3 r;

    public static final class Property {
        public Object value;

        public void setValue(Object owner, Object property, Object value) {
            this.value = value;
        }
    }
}
