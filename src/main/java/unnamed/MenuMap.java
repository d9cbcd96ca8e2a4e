package unnamed;

import android.view.Menu;

import java.util.HashMap;

/** Each compat menu's platform wrapper. */
public final class MenuMap extends HashMap<Menu, Menu> {
}
