// Stand-in for the ads SDK's OMID session: a() finishes it, once.
package ads_mobile_sdk;

public final class q6 {
    public boolean finished;

    public void a() {
        if (finished) {
            throw new IllegalStateException("Session already finished");
        }
        finished = true;
    }
}
