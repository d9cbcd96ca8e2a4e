/*
 * Checks one state-switched lambda class through its constructor's final integer, which picks
 * which body `invoke` runs. States 0, 3 and 10 answer or store something from the argument passed
 * to `invoke`. States 15 and 22 act on values captured by the four-argument constructor. State 1
 * is started through `CoroutineLauncher.launch` so that its work is tied to a lifecycle-driven
 * scope. State 2 and `invokeSuspend` show how null input and a failed result come back out as
 * exceptions.
 */
package unnamed;

import static org.junit.Assert.*;

import ads_mobile_sdk.ae2;
import ads_mobile_sdk.d6;
import ads_mobile_sdk.ev0;
import ads_mobile_sdk.hv0;
import ads_mobile_sdk.it1;
import ads_mobile_sdk.j42;
import android.database.sqlite.SQLiteDatabase;
import java.io.File;
import java.util.Map;
import java.util.Set;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** States 0-3, 10, 15 and 22: comparisons, scope, store and cache bodies. */
@RunWith(RobolectricTestRunner.class)
public class MultiBlockSuspendLambdaCoreTest {
    /**
     * A continuation whose context is `ContextDefaults.BASE`; every `invoke` call in these tests
     * takes it as the second argument.
     */
    static final ContinuationRef C = () -> ContextDefaults.BASE;
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test public void priorityTrueOnlyForFlaggedItemNotAboveArgument() {
        // State 0 compares the captured item (priority 5) with the argument: a flagged item at 5
        // passes, a flagged item at 6 is above it and fails, and an unflagged item at 3 fails even
        // though it is lower.
        MultiBlockSuspendLambda lambda = new MultiBlockSuspendLambda(new PriorityItem(5), null, 0);
        assertEquals(true, lambda.invoke(new FlaggedPriorityItem(5), C));
        assertEquals(false, lambda.invoke(new FlaggedPriorityItem(6), C));
        assertEquals(false, lambda.invoke(new PriorityItem(3), C));
    }

    @Test public void lifecycleObserverAddedOrLaunchedJobCancelled() {
        JobRef parent = new JobRef(null);
        LifecycleRef lifecycle = new LifecycleRef(LifecycleState.CREATED);
        LifecycleScopeObserver live = new LifecycleScopeObserver(lifecycle, new ScopeContext(JobContextKey.INSTANCE, parent));
        // The scope gets its parent job through `ScopeContext`, so cancelling that parent must
        // also reach the job that was launched on the scope.
        JobRef job = CoroutineLauncher.launch(live, null, null, new MultiBlockSuspendLambda(live, null, 1), 3);
        assertFalse(job.isCancelled());
        // Moving the lifecycle to DESTROYED is the only trigger in this test; the assertions show
        // that it cancels both the parent job and the launched job.
        lifecycle.setCurrentState(LifecycleState.DESTROYED);
        assertTrue(parent.isCancelled());
        assertTrue(job.isCancelled());

        // When the lifecycle is already DESTROYED at launch, the job that is returned is cancelled
        // at once, not later.
        LifecycleScopeObserver gone = new LifecycleScopeObserver(new LifecycleRef(LifecycleState.DESTROYED), ContextDefaults.BASE);
        assertTrue(CoroutineLauncher.launch(gone, null, null, new MultiBlockSuspendLambda(gone, null, 1), 3).isCancelled());
    }

    @Test public void scopeTaskNeverCompletesAndFailureIsRethrown() {
        // State 2 fails with NullPointerException when `invoke` gets a null argument.
        assertThrows(NullPointerException.class, () -> new MultiBlockSuspendLambda(new ScopeTask(), null, 2).invoke(null, C));
        IllegalStateException boom = new IllegalStateException("boom");
        MultiBlockSuspendLambda lambda = new MultiBlockSuspendLambda(new PriorityItem(1), null, 0);
        // A `Failure` given to `invokeSuspend` is rethrown as the very same exception instance,
        // not wrapped in another one.
        assertSame(boom, assertThrows(IllegalStateException.class, () -> lambda.invokeSuspend(new Failure(boom))));
    }

    @Test public void requiredNamesMissingOrNot() {
        KeyedStore store = new KeyedStore(Map.of(new NamedKey("a"), 1, new NamedKey("b"), 2));
        // State 3 returns true only when some required name is missing from the store: the set {a,
        // b} is fully present and gives false, while in {a, c} the name c is absent and gives
        // true.
        assertEquals(false, new MultiBlockSuspendLambda(Set.of("a", "b"), null, 3).invoke(store, C));
        assertEquals(true, new MultiBlockSuspendLambda(Set.of("a", "c"), null, 3).invoke(store, C));
        // The sentinel set checked against an empty store also gives true.
        assertEquals(true, new MultiBlockSuspendLambda(SentinelSet.INSTANCE, null, 3).invoke(new KeyedStore(Map.of()), C));
    }

    @Test public void databaseHandedToHelper() {
        j42 helper = new j42();
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // State 10 hands its database argument to the helper; the assertion reads the field that
        // ends up holding it.
        new MultiBlockSuspendLambda(helper, null, 10).invoke(db, C);
        assertSame(db, helper.b);
    }

    @Test public void cacheFileDeletedAndEachFailure() throws Exception {
        File dir = tmp.newFolder("cache");
        File file = new File(dir, "f.bin");
        assertTrue(file.createNewFile());
        File full = new File(dir, "full");
        // `full` is a directory that still holds a file, so trying to delete it must fail.
        assertTrue(full.mkdir() && new File(full, "x").createNewFile());
        ae2 owner = new ae2(new d6(dir));
        // The first delete succeeds and returns an `hv0`. The repeat on the next line then reports
        // "File not found", which proves the file was really removed.
        assertTrue(delete(owner, "f.bin") instanceof hv0);
        assertFalse(file.exists());
        assertEquals("File not found", ((ev0) delete(owner, "f.bin")).a);
        // A name that climbs out of the cache directory with `..` is refused as an invalid
        // filename.
        assertEquals("Invalid filename", ((ev0) delete(owner, "../f.bin")).a);
        assertEquals("Failed to delete file", ((ev0) delete(owner, "full")).a);
        // A cache directory that does not exist is reported before any file is looked up.
        assertEquals("Cache directory not found", ((ev0) delete(new ae2(new d6(new File(dir, "none"))), "f.bin")).a);
    }

    private static Object delete(ae2 owner, String name) {
        // State 15 takes the owner and the file name from the constructor and ignores the `invoke`
        // argument, which is null here.
        return new MultiBlockSuspendLambda(owner, name, null, 15).invoke(null, C);
    }

    @Test public void watermarkReadEmptyOnBadConfig() throws Exception {
        it1 assets = new it1();
        watermark(new JsonNode(new JSONObject("{\"watermark_overlay_png_base64\":\"iVBOR\"}")), assets);
        assertEquals("iVBOR", assets.v);
        // A value that is not a string (the number 5) is stored as an empty string.
        watermark(new JsonNode(new JSONObject("{\"watermark_overlay_png_base64\":5}")), assets);
        assertEquals("", assets.v);
        // The field is reset to null so that each of the next checks proves the body writes an
        // empty string itself, rather than the empty string left over from the step before.
        assets.v = null;
        watermark(new JsonNode(new JSONObject("{}")), assets);
        assertEquals("", assets.v);
        assets.v = null;
        watermark(null, assets);
        assertEquals("", assets.v);
    }

    private static void watermark(JsonNode config, it1 assets) {
        new MultiBlockSuspendLambda(config, assets, null, 22).invoke(null, C);
    }
}
