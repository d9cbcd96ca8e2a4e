/*
 * Checks two roles of a class whose constructor overloads and kind numbers pick the job it plays.
 * With kind 0 it wraps a bitmap cache: `put` first drops any key that the comparator calls equal.
 * With kinds 5 and 6 it wraps a factory whose results, including failures, are cached by class and
 * argument list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleHolderCacheTest {
    @Test
    public void bitmapPutReplacesTheKeyTheComparatorCallsEqual() {
        LinkedHashMap<String, Bitmap> map = new LinkedHashMap<>();
        BitmapCache cache = new BitmapCache() {
            @Override public Bitmap get(String key) { return map.get(key); }
            @Override public boolean put(String key, Bitmap bitmap) { map.put(key, bitmap); return true; }
            @Override public Bitmap remove(String key) { return map.remove(key); }
            @Override public Collection keys() { return map.keySet(); }
        };
        KeyComparator comparator = String.CASE_INSENSITIVE_ORDER::compare;
        // The cache here is a plain LinkedHashMap, so the key order shows which key `put` removed
        // and which one it inserted.
        MultiRoleHolder holder = new MultiRoleHolder(0, comparator, cache);
        Bitmap first = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Bitmap second = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);

        holder.put("Photo", first);
        holder.put("other", first);
        // "photo" equals "Photo" under the case-insensitive comparator, so "Photo" is removed.
        // "photo" is then added at the end, which gives the order other, photo.
        holder.put("photo", second);

        assertEquals(List.of("other", "photo"), new ArrayList<>(holder.keys()));
        assertSame(second, holder.get("photo"));
        // `get` does not use the comparator: only the key as stored is found.
        assertNull(holder.get("Photo"));
    }

    @Test
    public void invokeCachedKeepsOneValuePerClassAndArgumentsAndCachesFailures() {
        KClassRef string = new KClassRef(String.class);
        KClassRef integer = new KClassRef(Integer.class);
        // Both kinds must behave the same way, so one loop body covers them.
        for (int kind : new int[] {5, 6}) {
            List<Object> calls = new ArrayList<>();
            MultiRoleHolder holder = new MultiRoleHolder((type, arguments) -> {
                calls.add(type);
                if (type == integer) {
                    throw new IllegalArgumentException("no serializer");
                }
                return new ValueSerializer() {};
            }, kind);
            ArrayList<KTypeRef> intArgument = new ArrayList<>(List.of(new KTypeRef(integer, false)));

            Object value = holder.invokeCached(string, intArgument);
            assertSame(value, holder.invokeCached(string, new ArrayList<>(List.of(new KTypeRef(integer, false)))));
            // The nullability flag is part of the cache key, so an Int? argument misses the entry
            // stored for Int.
            assertNotSame(value, holder.invokeCached(string, new ArrayList<>(List.of(new KTypeRef(integer, true)))));
            assertNotSame(value, holder.invokeCached(string, new ArrayList<>()));
            // A factory that throws is cached as a `Failure` that holds the exception, and is not
            // rethrown.
            Object failure = holder.invokeCached(integer, intArgument);
            assertTrue(((Failure) failure).exception instanceof IllegalArgumentException);
            assertSame(failure, holder.invokeCached(integer, intArgument));
            // Four factory calls: String with Int, String with Int?, String with no arguments, and
            // Integer. The two repeats were served from the cache.
            assertEquals(4, calls.size());
        }
    }
}
