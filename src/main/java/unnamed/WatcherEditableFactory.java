/*
 * Holds a lazily shared Editable.Factory singleton, together with the watcher class that was
 * looked up.
 */
package unnamed;

import android.text.Editable;

/** The shared Editable.Factory of the watched EditTexts, made once under LOCK. */
public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    /**
     * volatile so that a reader outside LOCK sees a fully built factory.
     */
    public static volatile WatcherEditableFactory instance;
    /** The platform's layout change watcher, when it could be found. */
    public static Class<?> watcherClass;
}
