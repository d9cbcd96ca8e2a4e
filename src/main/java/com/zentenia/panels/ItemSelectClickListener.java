/*
 * Gives a ButtonFiltersPanel's plain items single selection. A click asks the panel's item
 * listener; when it agrees, the clicked item is selected and every other item in the panel
 * deselected, each one refreshing its image.
 */
package com.zentenia.panels;

import android.view.View;

import java.util.ArrayList;

    class ItemSelectClickListener implements View.OnClickListener {

    public ItemSelectClickListener(ButtonFiltersPanel panel, LauncherItemView item) {
        this.panel = panel;
        this.item = item;
    }

    /**
     * Single-selection click for plain buttons. A listener may veto by returning false. A locked
     * item reports onLockedItemClick and is still selected. Without a listener the item is always
     * selected.
     */
    @Override
    public final void onClick(View view) {
        ArrayList<LauncherItemView> items = panel.items;
        ButtonPanel.OnItemListener listener = panel.onItemListener;
        boolean passed;
        if (listener != null) {
            if (!this.item.locked) {
                // Only unlocked items can be vetoed; the view's tag identifies the item to the
                // listener.
                passed = listener.onItemClick(this.item, (String) view.getTag());
            } else {
                listener.onLockedItemClick((String) view.getTag());
                passed = true;
            }
        } else {
            passed = true;
        }

        // Selecting this item clears every other item.
        if (passed) {
            // Example: with items A, B and C and B selected, a passed click on C selects C and
            // deselects A and B, while a vetoed click leaves B selected.
            this.item.setState(true);
            for (int i = 0; i < items.size(); i++) {
                if (this.item != items.get(i))
                    items.get(i).setState(false);
            }
        }
    }

    public final ButtonFiltersPanel panel;
    public final LauncherItemView item;
}
