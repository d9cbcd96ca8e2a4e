// Stand-in for the ads SDK's OMID action (0 finishes the session).
package ads_mobile_sdk;

public final class h52 {
    private final q6 session;

    public h52(q6 session, int id) {
        this.session = session;
    }

    public Object invoke() {
        session.a();
        return null;
    }
}
