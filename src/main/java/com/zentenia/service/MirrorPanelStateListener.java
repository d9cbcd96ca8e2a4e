/*
 * Reacts to the mirror panel being shown or hidden. On show, it makes the service active, returns
 * to the overlay, clears the preview, resets the selection and transform, and unchecks every item.
 * It then reselects the last tagged item, either at once or, when other finished services are
 * queued, after the processing it starts succeeds through a PendingProcessingCallback. onHide only
 * clears the shown flag.
 */
package com.zentenia.service;

import android.util.Log;

import com.zentenia.app_photoeditor.ChooseProcessingActivity;
import com.zentenia.panels.ButtonPanel;
import com.zentenia.panels.LauncherItemView;
import com.zentenia.service.base.ServicesManager;

import java.util.List;

/**
 * Panel show/hide listener. On show it makes this service active, resets all selection state and
 * then reselects the last tagged item.
 */
class MirrorPanelStateListener implements ButtonPanel.OnStateListener {

    final MirrorEffectsService service;

    MirrorPanelStateListener(MirrorEffectsService service) {
        this.service = service;
    }

    @Override
    public void onHide() {
        // Selection, checked items and views stay as they are when the panel hides.
        this.service.shown = false;
    }

    @Override
    public void onShow(List<LauncherItemView> items) {
        // With null items nothing is reset and shown stays unchanged.
        if (items == null) return;

        Log.d("MirrorEffectsService", "onShow: items.size=" + items.size());

        this.service.shown = true;
        // Make this the active service
        ServicesManager.getInstance().setActiveService(this.service);
        // Hides an editor left open by an earlier selection.
        this.service.showOverlay();

        // Check if processing is still pending
        boolean waitForAsync = (ServicesManager.services != null && !ServicesManager.services.isEmpty());

        // The preview is cleared on every show, whether or not processing is pending.
        this.service.activity.clearPreview();

        // Reset selection internal state
        this.service.selectedPresetId = "";
        // With selectedView nulled, the next item click does not uncheck a stale view.
        this.service.selectedView = null;
        this.service.offsetX = 0f;
        this.service.offsetY = 0f;
        this.service.userScale = 1f;

        // Clear any checked markers
        for (int i = 0; i < items.size(); i++) {
            // resetState() runs on every item, including the one checked before.
            items.get(i).resetState();
        }

        // The pending check was taken before the preview was cleared and the state reset.
        if (waitForAsync) {
            // Defer the click until processing finishes
            final ChooseProcessingActivity act = this.service.activity;
            // The callback is assigned before startProcessing() so it is in place when processing
            // reports back.
            act.processingCallback = new PendingProcessingCallback(this, items);
            // This processes the presets queued in ServicesManager.services, and the reselection
            // waits for its success.
            act.startProcessing();
        } else {
            // Nothing pending — click right away
            MirrorEffectsService.selectLastTaggedItem(service, items);
        }
    }


}
