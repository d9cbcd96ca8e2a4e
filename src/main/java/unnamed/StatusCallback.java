/*
 * A single-method callback that receives an int status code.
 */
package unnamed;

/**
 * Hears a status code.
 */
public interface StatusCallback {
    void onStatus(int status);
}
