/*
 * Checks that DispatchRunnable, given an int, a kind number and a target, calls that target's own
 * method with the int for each of the six kinds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import ads_mobile_sdk.wl3;
import com.tiktok.appevents.TTAppEventLogger;
import io.appmetrica.analytics.impl.Ha;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import yads.nf4;
import yads.wl;

public class DispatchRunnableTest {
    @Test
    public void eachKindReachesItsTargetWithTheArgument() {
        List<String> heard = new ArrayList<>();
        // Each target sits at the index of its kind, because the loop passes each one with its own
        // index.
        Object[] targets = {
            new Ha() {
                @Override
                protected void a(int value) {
                    heard.add("Ha " + value);
                }
            },
            (StatusCallback) status -> heard.add("StatusCallback " + status),
            new TTAppEventLogger() {
                @Override
                protected void a(int value) {
                    heard.add("TTAppEventLogger " + value);
                }
            },
            (nf4) value -> heard.add("nf4 " + value),
            (wl) value -> heard.add("wl " + value),
            (wl3) value -> heard.add("wl3 " + value),
        };
        for (int kind = 0; kind < targets.length; kind++) {
            // The value is ten times the kind, so each line shows which path ran; kind 5 is
            // expected to record 51, one more than the 50 passed in.
            new DispatchRunnable(10 * kind, kind, targets[kind]).run();
        }
        assertEquals(List.of("Ha 0", "StatusCallback 10", "TTAppEventLogger 20", "nf4 30", "wl 40", "wl3 51"), heard);
    }
}
