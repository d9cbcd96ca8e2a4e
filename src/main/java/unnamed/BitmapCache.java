/*
 * A string-keyed bitmap store contract whose keys() returns a raw Collection.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

/** Bitmaps by key. */
public interface BitmapCache {
    Bitmap get(String key);

    boolean put(String key, Bitmap bitmap);

    Bitmap remove(String key);

    Collection keys();
}
