/*
 * A vertical item view for the panels. The constructor stores the image ids, product ids and
 * launcher panel names, then adds the image, the label and a hidden check mark. The selected,
 * locked and highlighted looks are all made by swapping the one ImageView's resource, so every
 * state change ends in restoreState, which picks the selected image first, then the locked one,
 * then the normal one. Click listeners set the selected state; the highlight touch listener
 * changes only the image until the next restore.
 */
package com.zentenia.panels;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A panel item: its image over its label, and a check mark under them while checked. The image
 * shows the selected look while selected or highlighted, the lock look while locked.
 */
public class LauncherItemView extends LinearLayout {

    /**
     * The launch and select listeners also read this flag directly to choose their branch.
     */
    public boolean locked;
    /**
     * Selection outranks locked in restoreState, so a locked item that is selected shows the
     * selected image.
     */
    public boolean selected;
    /** Set by the program: a ButtonFiltersPanel item then opens its locked launcher panel. */
    public boolean useLockedPanel;

    public final ImageView imageView;
    public final TextView labelView;
    public final TextView checkView;
    /**
     * Drawable resource ids; 0 counts as none only for the selected and lock images.
     */
    public final int imageId;
    public final int selectedImageId;
    public final int lockImageId;
    /**
     * Stored as given, without a copy; ItemLaunchClickListener passes this same list to
     * onLaunchPanel.
     */
    public final List<String> productIds;
    public final String launcherPanel;
    public final String lockedLauncherPanel;
    public Item item;

    public LauncherItemView(Context context, int imageId, int selectedImageId, int lockImageId, String label,
            List<String> productIds, boolean locked, String launcherPanel, String lockedLauncherPanel) {
        super(context);
        this.imageId = imageId;
        // A missing selected or lock image (id 0) falls back to the normal image.
        this.selectedImageId = selectedImageId != 0 ? selectedImageId : imageId;
        this.lockImageId = lockImageId != 0 ? lockImageId : imageId;
        this.productIds = productIds;
        this.locked = locked;
        this.launcherPanel = launcherPanel;
        this.lockedLauncherPanel = lockedLauncherPanel;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        imageView = new ImageView(context);
        labelView = new TextView(context);
        labelView.setText(label);
        checkView = new TextView(context);
        // The check mark is a text glyph, kept GONE so that it takes no space until
        // setItemChecked(true).
        checkView.setText("\u2713");
        checkView.setVisibility(GONE);
        addView(imageView);
        addView(labelView);
        addView(checkView);
        // Sets the first image: with selected false, this is the lock image when locked and the
        // normal image otherwise.
        restoreState();
    }

    public void setState(boolean selected) {
        this.selected = selected;
        restoreState();
    }

    /** The pressed look, until unhighlight or a state change. */
    public void highlight() {
        // Changes only the image, not selected, so a later restoreState puts the real look back.
        imageView.setImageResource(selectedImageId);
    }

    public void unhighlight() {
        restoreState();
    }

    /** Re-applies the look of the current state. */
    public void restoreState() {
        imageView.setImageResource(selected ? selectedImageId : locked ? lockImageId : imageId);
    }

    public void updateLockState() {
        restoreState();
    }

    /** Clears the selection and the check mark. */
    public void resetState() {
        setItemChecked(false);
        // setState calls restoreState, so the image is refreshed after the check mark is hidden.
        setState(false);
    }

    public void setItemChecked(boolean checked) {
        checkView.setVisibility(checked ? VISIBLE : GONE);
    }

    /**
     * Clears locked and refreshes the image; for example, a locked item that is not selected
     * switches from the lock image to the normal one.
     */
    public void setUnlocked(String productId) {
        locked = false;
        updateLockState();
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public String getLauncherPanel() {
        return launcherPanel;
    }

    public String getLockedLauncherPanel() {
        return lockedLauncherPanel;
    }

    public void setItem(Item item) {
        this.item = item;
    }
}
