package unnamed;

import android.view.Menu;

/** A menu of the compat bar. */
public interface CompatMenu extends Menu {
}
