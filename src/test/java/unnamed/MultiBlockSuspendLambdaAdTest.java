/*
 * Calls MultiBlockSuspendLambda.invoke directly for state numbers 6, 13, 17 to 21 and 23, with
 * stub ad, holder, controller and session objects, and checks what each state body does to them.
 * The state number is the last constructor argument, and the others are the objects that body
 * works on. C supplies ContextDefaults.BASE as the context; the state 21 test passes its own.
 */
package unnamed;

import static org.junit.Assert.*;

import ads_mobile_sdk.ah3;
import ads_mobile_sdk.b82;
import ads_mobile_sdk.bt2;
import ads_mobile_sdk.nj3;
import ads_mobile_sdk.ph0;
import ads_mobile_sdk.q6;
import ads_mobile_sdk.rh3;
import ads_mobile_sdk.s52;
import ads_mobile_sdk.td1;
import ads_mobile_sdk.uo2;
import ads_mobile_sdk.vd1;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** States 6, 13, 17-21 and 23: full-screen ad, frame and OMID bodies. */
@RunWith(RobolectricTestRunner.class)
public class MultiBlockSuspendLambdaAdTest {
    static final ContinuationRef C = () -> ContextDefaults.BASE;

    @Test public void showErrorAndShowEventReachTheCallbackWhenSet() {
        ph0 ad = new ph0();
        ShowError error = new ShowError();
        ShowEvent shown = new ShowEvent();
        // Before any callback is set, states 6 and 13 still complete with UnitResult.INSTANCE.
        assertEquals(UnitResult.INSTANCE, new MultiBlockSuspendLambda(null, ad, error, 6).invoke(null, C));
        assertEquals(UnitResult.INSTANCE, new MultiBlockSuspendLambda(null, ad, shown, 13).invoke(null, C));
        List<Object> heard = new ArrayList<>();
        ad.m = new FullScreenCallback() {
            public void onAdFailedToShowFullScreenContent(ShowError e) { heard.add(e); }
            public void onAdShowedFullScreenContent(ShowEvent e) { heard.add(e); }
        };
        new MultiBlockSuspendLambda(null, ad, error, 6).invoke(null, C);
        new MultiBlockSuspendLambda(null, ad, shown, 13).invoke(null, C);
        // State 6 passed the error to onAdFailedToShowFullScreenContent and 13 passed the event to
        // onAdShowedFullScreenContent, in call order.
        assertEquals(List.of(error, shown), heard);
    }

    @Test public void contextHandedToHolder() {
        Context app = RuntimeEnvironment.getApplication();
        nj3 holder = new nj3();
        new MultiBlockSuspendLambda(holder, app, null, 17).invoke(null, C);
        assertSame(app, holder.b());
    }

    @Test public void frameBoundToProvidedController() {
        uo2 controller = new uo2();
        td1 data = new td1();
        // State 18 returns a binding built from the invoke argument and the controller that the
        // component supplies.
        bt2 binding = (bt2) new MultiBlockSuspendLambda(new AdFrameComponent(() -> controller), null, 18).invoke(data, C);
        assertSame(data, binding.a);
        assertSame(controller.y, binding.b);
        assertSame(controller, binding.c);
    }

    @Test public void monitorStateWaitsForAdStateLock() throws Exception {
        ph0 ad = new ph0();
        Thread runner = new Thread(() -> new MultiBlockSuspendLambda(null, ad, "id", 19).invoke(null, C));
        // Holding the ad's lock keeps state 19 waiting; the loop sleeps until the runner is
        // BLOCKED, then the lock is released and the thread must end within 5 seconds.
        synchronized (ad) {
            runner.start();
            while (runner.getState() != Thread.State.BLOCKED) {
                Thread.sleep(5);
            }
        }
        runner.join(5000);
        assertFalse(runner.isAlive());
    }

    @Test public void rewardDeliveredWhenListenerSet() {
        ph0 ad = new ph0();
        EarnedReward reward = new EarnedReward();
        // This reward is delivered before a listener is set, so it is dropped, not kept: heard
        // ends with the reward only once.
        new MultiBlockSuspendLambda(null, ad, reward, 20).invoke(null, C);
        List<EarnedReward> heard = new ArrayList<>();
        ad.n = heard::add;
        new MultiBlockSuspendLambda(null, ad, reward, 20).invoke(null, C);
        assertEquals(List.of(reward), heard);
    }

    @Test public void pendingFrameServedDetachedElseNewFrameAsked() {
        JobRef outer = new JobRef(null);
        // A context with a job, an rh3.b entry, a scope element and a plain key, so the test can
        // see which entries the frame's copy keeps.
        ScopeContext context = new ScopeContext(JobContextKey.INSTANCE, outer).plus(new ScopeContext(rh3.b, "excluded"))
                .plus(new ScopeContext(ScopeElementKey.INSTANCE, "element")).plus(new ScopeContext("kept", "value"));
        uo2 controller = new uo2();
        vd1 pending = new vd1();
        controller.x = pending;
        FrameRequest request = new FrameRequest();
        MultiBlockSuspendLambda lambda = new MultiBlockSuspendLambda(controller, request, null, 21);
        // The pending frame is handed the request and taken out of the controller, and its context
        // copy drops the rh3.b and scope element entries.
        lambda.invoke(null, (ContinuationRef) () -> context);
        assertSame(request, pending.a);
        assertTrue(pending.c);
        assertNull(controller.x);
        assertNull(pending.b.get(rh3.b));
        assertNull(pending.b.get(ScopeElementKey.INSTANCE));
        assertEquals("value", pending.b.get("kept"));
        outer.cancel(null);
        // The frame's job is separate: cancelling the outer job leaves it uncancelled.
        assertFalse(((JobRef) pending.b.get(JobContextKey.INSTANCE)).isCancelled());
        assertEquals(0, controller.w);
        // No pending frame is left, so this call takes the other branch, seen as controller.w
        // going from 0 to 1.
        lambda.invoke(null, (ContinuationRef) () -> context);
        assertEquals(1, controller.w);
    }

    @Test public void omidSessionFinishedOrFailureReported() {
        ah3 reporter = new ah3();
        q6 session = new q6();
        b82 holder = new b82(new s52(reporter));
        assertEquals(UnitResult.INSTANCE, new MultiBlockSuspendLambda(holder, session, null, 23).invoke(null, C));
        assertTrue(session.finished);
        // The session is already finished, so the second call returns null and reports a failure
        // whose text starts with FinishOmidSession.
        assertNull(new MultiBlockSuspendLambda(holder, session, null, 23).invoke(null, C));
        assertTrue(reporter.reported.get(0).startsWith("FinishOmidSession"));
    }
}
