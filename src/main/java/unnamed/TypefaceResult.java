/*
 * An immutable result holder read by field, and callers check status before they use typeface.
 */
package unnamed;

import android.graphics.Typeface;

/** A font request's result: status 0 with its typeface, or the failure code. */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int status;

    public TypefaceResult(Typeface typeface, int status) {
        this.typeface = typeface;
        this.status = status;
    }
}
