/*
 * Base of the item panels that PanelManager builds. Subclasses supply their PanelInfo and a
 * state-fragment listener and keep their item views in items, which the click and touch listeners
 * scan to reset the other items. The nested interfaces are the hooks that hear a panel being shown
 * or hidden, item clicks and panel launches.
 */
package com.zentenia.panels;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Common base of the item panels: their items and the listeners that hear them.
 */
public abstract class ButtonPanel extends RelativeLayout implements IPanel {

    /**
     * Filled by setStructure, which stores the items in the reverse of their on-screen order.
     */
    public ArrayList<LauncherItemView> items = new ArrayList<LauncherItemView>();

    public ButtonPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract PanelInfo getPanelInfo();

    public abstract OnStateListener getOnStateFragmentListener();

    public interface OnStateListener {
        /**
         * Receives the panel's item views. ItemLaunchClickListener also calls it directly, instead
         * of launching, for a GridPager target with one item or none.
         */
        void onShow(List<LauncherItemView> items);

        void onHide();
    }

    /** Hears clicks on items that open no panel; onItemClick may veto the selection. */
    public interface OnItemListener {
        boolean onItemClick(LauncherItemView view, String tag);

        void onItemDismissed(String tag);

        default void onLockedItemClick(String tag) {
        }

        default void onSelectedItemClick(String tag) {
        }
    }

    /** Hears clicks on items that open another panel, before the panel is launched. */
    public interface OnLaunchPanelListener {
        void onLaunchPanel(LauncherItemView view, String tag, List<String> productIds);
    }
}
