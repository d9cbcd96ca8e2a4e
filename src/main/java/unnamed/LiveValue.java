/*
 * Holds a value published to the main thread; NOT_SET marks a slot that holds nothing, so null
 * remains a valid value.
 */
package unnamed;

/**
 * A value for the main thread. Other threads leave it in pending, and postTask moves the latest
 * pending value into value on the main thread, counting each change in version.
 */
public class LiveValue {
    public static final Object NOT_SET = new Object();
    public final Object lock = new Object();
    public volatile Object pending = NOT_SET;
    public volatile Object value = NOT_SET;
    public int version;
    public final PostRunnable postTask = new PostRunnable(this);
}
