package com.zentenia.service;

import android.view.View;

import com.zentenia.core.Filter;
import com.zentenia.core.Preset;
import com.zentenia.core.Presets;
import com.zentenia.core.filters.MirrorFilter;
import com.zentenia.panels.ButtonPanel;
import com.zentenia.panels.LauncherItemView;
import com.zentenia.service.base.BaseService;
import com.zentenia.service.base.ServicesManager;
import com.zentenia.sticker.ImageViewDrawableOverlay;
import com.zentenia.views.MirrorEffectView;

import java.util.ArrayList;
import java.util.List;

/**
 * Panel service for the mirror effect.
 * - Opens an editor view (MirrorEffectView) over the canvas.
 * - Passes the editor's offset and scale to the mirror filter of the selected preset.
 */
public class MirrorEffectsService extends BaseService {

    /**
     * Only one of overlayView and mirrorView is meant to be visible at a time. showOverlay() shows
     * the overlay and hides the editor, and selecting a preset that has an algorithm does the
     * reverse.
     */
    public ImageViewDrawableOverlay overlayView;
    public MirrorEffectView mirrorView;

    /** Currently selected preset id. */
    public String selectedPresetId;
    public LauncherItemView selectedView;

    /**
     * Editor transform. The values 0, 0 and 1 are the identity, which clear(), onShow and a new
     * selection all reset to.
     */
    public float offsetX;
    public float offsetY;
    public float userScale;

    // Whether the panel is currently shown
    public boolean shown;

    @Override
    public ArrayList<Preset> getPresets() {
        ArrayList<Preset> list = new ArrayList<Preset>();
        // A null id and an empty id both mean nothing is selected, so the list comes back empty.
        if (selectedPresetId == null || selectedPresetId.equals("")) return list;

        int realPosition = Presets.getPresetIndex(activity, selectedPresetId);

        Preset p = activity._presets[realPosition];
        if (p == null) return list;

        // Pass the editor's transform to the mirror filter, the identity too, since the preset is
        // shared and may still hold an earlier transform.
        Filter f = p.getFilter("mirror");
        if (f instanceof MirrorFilter) {
            MirrorFilter mf = (MirrorFilter) f;
            mf.setOffsetX(offsetX);
            mf.setOffsetY(offsetY);
            mf.setScale(userScale);
        }

        // The list holds at most one preset, the selected one.
        list.add(p);
        return list;
    }

    @Override
    public ButtonPanel.OnLaunchPanelListener getLaunchPanelListener() {
        return null;
    }

    @Override
    public void clear() {
        selectedPresetId = "";
        selectedView = null;
        offsetX = 0f;
        offsetY = 0f;
        userScale = 1f;
    }

    /**
     * Resets the panel when it is shown and then clicks the last tagged item,
     * after pending processing has finished if there is any.
     */
    @Override
    public ButtonPanel.OnStateListener getStateListener() {
        return new MirrorPanelStateListener(this);
    }

    @Override
    public ButtonPanel.OnItemListener getItemListener() {
        return new MirrorItemListener(this);
    }

    /**
     * Stores the editor's transform, hides the editor and finishes this service.
     */
    public void commitAndHide() {
        // The transform is read only while the editor is visible. Otherwise the values stored
        // earlier are kept.
        if (mirrorView != null && mirrorView.getVisibility() == View.VISIBLE) {
            // Commit values back
            offsetX = mirrorView.getNormalizedOffsetX();
            offsetY = mirrorView.getNormalizedOffsetY();
            userScale = mirrorView.getUserScale();
        }

        // The editor is hidden and the overlay shown before the service is finished.
        showOverlay();

        shown = false;
        ServicesManager.finishService(this);
    }

    public void showOverlay() {
        if (mirrorView != null) mirrorView.setVisibility(View.GONE);
        if (overlayView != null) overlayView.setVisibility(View.VISIBLE);
    }
	
	    /**
	     * Scans from the end and posts a click to the last item with a non-empty tag. It does
	     * nothing if no item is tagged. Tags must be null or a String, or the cast throws.
	     */
	    public static void selectLastTaggedItem(MirrorEffectsService svc, List<LauncherItemView> items) {
        for (int i = items.size() - 1; i >= 0; i--) {
            String tag = (String) items.get(i).getTag();
            if (tag != null && !tag.isEmpty()) {
                final LauncherItemView view = items.get(i);
                // Post the click to the view's message queue
                view.post(new PostedClickRunnable(view));
                // Only one item is clicked.
                return;
            }
        }
    }
}
