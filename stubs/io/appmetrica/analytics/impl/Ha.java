// Stand-in for an AppMetrica SDK internal: a(Ha, int) hands the int to the instance.
package io.appmetrica.analytics.impl;

public abstract class Ha {
    public static void a(Ha ha, int value) {
        ha.a(value);
    }

    protected abstract void a(int value);
}
