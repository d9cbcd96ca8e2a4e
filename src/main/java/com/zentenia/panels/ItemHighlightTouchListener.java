/*
 * Gives a ButtonFiltersPanel item its pressed look as soon as a finger touches it and clears that
 * look from the panel's other items. An item's real state comes back through unhighlight or
 * setState.
 */
package com.zentenia.panels;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

    class ItemHighlightTouchListener implements View.OnTouchListener {
    public ItemHighlightTouchListener(ButtonFiltersPanel panel, LauncherItemView item) {
        this.panel = panel;
        this.item = item;
    }

    /**
     * On ACTION_DOWN this item is highlighted and all others cleared. Returning false lets the
     * click listener still receive the tap.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        ArrayList<LauncherItemView> items = panel.items;
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            item.highlight();
            for (int i = 0; i < items.size(); i++) {
                // Items are compared by reference, so only this view is skipped; unhighlight puts
                // back each other item's own selected, locked or normal image.
                if (items.get(i) == this.item)
                    continue;
                items.get(i).unhighlight();
            }

        }
        return false;
    }

    public final ButtonFiltersPanel panel;
    public final LauncherItemView item;

}
