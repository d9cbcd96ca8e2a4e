/*
 * Checks three roles of the holder class that involve threads. In kind 3 it pairs a live value
 * with a settable outcome: `setState` completes the outcome at once but posts the value to the
 * main looper. With a Handler and a callback it passes font results to the callback on that
 * handler's thread. `acquireFileLock` and `unlockAndClose` form an app-wide lock that cannot be
 * taken twice until it is released.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.FontsContract;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleHolderThreadTest {
    @Test
    public void statesPostOnceToTheMainThreadAndOnlyAnEndCompletesTheOutcome() throws Exception {
        MultiRoleHolder holder = new MultiRoleHolder(3);
        LiveValue live = (LiveValue) holder.primary;
        SettableOutcome outcome = (SettableOutcome) holder.secondary;
        // Nothing completes the outcome before `setState` is called.
        assertFalse(outcome.isDone());

        holder.setState(MultiRoleHolder.SHARED_EMPTY_VALUE);
        // The outcome is already complete when `setState` returns; `get` does not wait for the
        // main looper.
        assertSame(MultiRoleHolder.SHARED_EMPTY_VALUE, outcome.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(MultiRoleHolder.SHARED_EMPTY_VALUE, live.value);
        // The live value changes only after the main looper runs the posted update, and that
        // single post raises the version to 1.
        assertEquals(1, live.version);

        MultiRoleHolder failing = new MultiRoleHolder(3);
        RuntimeException error = new RuntimeException("failed");
        failing.setState(new FailureState(error));
        // A failure state completes the outcome with an error, and `get` throws ExecutionException
        // whose cause is the original exception.
        ExecutionException thrown = assertThrows(ExecutionException.class, ((SettableOutcome) failing.secondary)::get);
        assertSame(error, thrown.getCause());
    }

    @Test
    public void typefaceOrFailureCodeReachTheCallbackOnTheHandlersThread() {
        HandlerThread thread = new HandlerThread("fonts");
        thread.start();
        List<Object> heard = new CopyOnWriteArrayList<>();
        FontsContract.FontRequestCallback callback = new FontsContract.FontRequestCallback() {
            @Override public void onTypefaceRetrieved(Typeface typeface) { heard.add(Thread.currentThread()); heard.add(typeface); }
            @Override public void onTypefaceRequestFailed(int reason) { heard.add(Thread.currentThread()); heard.add(reason); }
        };
        MultiRoleHolder holder = new MultiRoleHolder(0, new Handler(thread.getLooper()), new ValueBox(callback));

        // A result with a typeface goes to `onTypefaceRetrieved`; a result with a null typeface
        // goes to `onTypefaceRequestFailed` with its reason code.
        holder.onTypefaceResult(new TypefaceResult(Typeface.MONOSPACE, 0));
        holder.onTypefaceResult(new TypefaceResult(null, FontsContract.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND));
        // Nothing reaches the callback until the handler's own looper runs.
        shadowOf(thread.getLooper()).idle();

        // Each callback records its thread first, which proves both ran on the handler thread and
        // in the order they were posted.
        assertEquals(List.of(thread, Typeface.MONOSPACE, thread, FontsContract.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND), heard);
        thread.quit();
    }

    @Test
    public void theFileLockIsHeldUntilReleased() {
        Context context = RuntimeEnvironment.getApplication();
        MultiRoleHolder lock = MultiRoleHolder.acquireFileLock(context);
        assertNotNull(lock);
        // While the first lock is held, a second attempt returns null instead of waiting.
        assertNull(MultiRoleHolder.acquireFileLock(context));

        lock.unlockAndClose();
        MultiRoleHolder again = MultiRoleHolder.acquireFileLock(context);
        assertNotNull(again);
        // Released again so that no lock outlives the test.
        again.unlockAndClose();
    }
}
