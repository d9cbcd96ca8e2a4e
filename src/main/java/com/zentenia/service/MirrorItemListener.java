/*
 * Handles a click on an item of the mirror panel. It makes the service active, records the chosen
 * preset id, moves the checked mark and resets pan and zoom. It then reads the "algorithm"
 * parameter of the preset's "mirror" filter to choose between opening the mirror editor with a
 * numeric style and showing the overlay. All state lives on the shared MirrorEffectsService, whose
 * selection fields MirrorPanelStateListener resets each time the panel is shown.
 */
package com.zentenia.service;

import android.util.Log;
import android.view.View;

import com.zentenia.core.Filter;
import com.zentenia.core.Preset;
import com.zentenia.core.Presets;
import com.zentenia.panels.ButtonPanel;
import com.zentenia.panels.LauncherItemView;
import com.zentenia.service.base.ServicesManager;
import com.zentenia.views.MirrorEffectView;

import java.util.Map;

/**
 * Item click listener. It selects a preset, resets the transform and opens the editor when the
 * preset's mirror filter names an algorithm.
 */
class MirrorItemListener implements ButtonPanel.OnItemListener {

    /**
     * The service whose selection, transform and views this listener reads and writes;
     * MirrorPanelStateListener shares it.
     */
    final MirrorEffectsService service;

    MirrorItemListener(MirrorEffectsService service) {
        this.service = service;
    }

    /**
     * A dismissal leaves the selection and the editor unchanged.
     */
    @Override
    public void onItemDismissed(String presetId) {
    }

    @Override
    public boolean onItemClick(LauncherItemView view, String presetId) {

        // This runs before the repeat check, so even a repeat click makes this service the active
        // one.
        ServicesManager.getInstance().setActiveService(this.service);

        String current = this.service.selectedPresetId;
        // A null current id counts as empty. A repeat click keeps the transform, the checked item
        // and the editor as they are.
        if ((current == null ? "" : current).equals(presetId)) {
            // Same preset clicked again: nothing to change
            return true;
        }

        // A null id is stored as empty, which the rest of the service treats as no selection.
        this.service.selectedPresetId = presetId == null ? "" : presetId;

        // Keeps only one item checked.
        if (this.service.selectedView != null) this.service.selectedView.setItemChecked(false);
        // view becomes selectedView only after the previous view is unchecked, so that uncheck
        // never hits the new item.
        view.setItemChecked(true);
        this.service.selectedView = view;

        // Reset view transform state on new selection
        this.service.offsetX = 0f;
        this.service.offsetY = 0f;
        this.service.userScale = 1f;

        // Without the editor view or a source bitmap, the selection still changes but the overlay
        // stays shown.
        if (this.service.mirrorView != null && this.service.activity.sourceBitmap != null) {
            // Get algorithm from preset
            String algorithm = "";
            // Any failure in the lookup is logged, and algorithm stays empty, so the editor is not
            // opened.
            try {
                String presetIdToUse = this.service.selectedPresetId;

                if (presetIdToUse != null && !presetIdToUse.isEmpty()) {
                    // The index from getPresetIndex goes straight into _presets, so any exception
                    // here, including a bad index, is caught below.
                    int pos = Presets.getPresetIndex(this.service.activity, presetIdToUse);
                    Preset preset = this.service.activity._presets[pos];
                    if (preset != null) {
                        // Only the filter named "mirror" decides the editor; the preset's other
                        // filters play no part here.
                        Filter f = preset.getFilter("mirror");
                        if (f != null) {
                            Map<String, String> params = f.getParams();
                            if (params != null && params.containsKey("algorithm")) {
                                algorithm = params.get("algorithm");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("MirrorEffectsService", "Error getting algorithm name", e);
            }

            // An empty algorithm shows the overlay and closes the editor.
            if (!algorithm.isEmpty()) {
                // Convert algorithm to int style
                int style = MirrorEffectView.DEFAULT_ALGORITHM;
                // Each known name maps to its number, e.g. "vertical_outside" gives 4 and
                // "mirror_12" gives 12. Any other non-empty name gets style 1.
                if (algorithm.equals("horizontal_inside")) style = 1;
                else if (algorithm.equals("horizontal_outside")) style = 2;
                else if (algorithm.equals("vertical_inside")) style = 3;
                else if (algorithm.equals("vertical_outside")) style = 4;
                else if (algorithm.equals("mirror_5")) style = 5;
                else if (algorithm.equals("mirror_6")) style = 6;
                else if (algorithm.equals("mirror_7")) style = 7;
                else if (algorithm.equals("mirror_8")) style = 8;
                else if (algorithm.equals("mirror_9")) style = 9;
                else if (algorithm.equals("mirror_10")) style = 10;
                else if (algorithm.equals("mirror_11")) style = 11;
                else if (algorithm.equals("mirror_12")) style = 12;
                else if (algorithm.equals("mirror_13")) style = 13;
                else if (algorithm.equals("mirror_14")) style = 14;
                else if (algorithm.equals("mirror_15")) style = 15;
                else if (algorithm.equals("mirror_16")) style = 16;
                else if (algorithm.equals("mirror_17")) style = 17;
                else style = 1;

                // Activate editor view for this algorithm and show an immediate preview
                this.service.overlayView.setVisibility(View.GONE);
                // The overlay is hidden first, so the overlay and the mirror view are never both
                // visible after this branch.
                this.service.mirrorView.setSourceBitmap(this.service.activity.sourceBitmap);
                this.service.mirrorView.setAlgorithm(style);
                // The mirror view is made visible only after its bitmap and style are set.
                this.service.mirrorView.setVisibility(View.VISIBLE);
            } else {
                this.service.showOverlay();
            }
        }
        return true; // always true
    }
}
