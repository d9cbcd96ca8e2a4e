package unnamed;

import android.os.CancellationSignal;

/** Hears the cancel of a CancellationSignal. */
public interface CancelListener extends CancellationSignal.OnCancelListener {
}
