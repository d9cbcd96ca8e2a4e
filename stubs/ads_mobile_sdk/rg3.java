// Stand-in for the ads SDK's trace: b records a failure, a marks it as the trace's error,
// close ends it.
package ads_mobile_sdk;

public final class rg3 implements AutoCloseable {
    public final fw0 name;
    public Throwable failure;
    public Throwable error;
    public boolean closed;

    rg3(fw0 name) {
        this.name = name;
    }

    public void a(Throwable error) {
        this.error = error;
    }

    public void b(Throwable failure) {
        this.failure = failure;
    }

    @Override public void close() {
        closed = true;
    }
}
