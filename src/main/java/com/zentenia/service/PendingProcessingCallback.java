/*
 * Carries the state listener and the item list from onShow across an asynchronous processing run,
 * so the last tagged item is reselected only after the run succeeds. It reaches the service
 * through the listener's service field.
 */
package com.zentenia.service;

import com.zentenia.core.ProcessingCallback;

import java.util.List;

/**
 * Runs once the processing started in onShow ends. Every outcome clears the activity's callback,
 * so it fires at most once, and only success goes on to click an item.
 */
class PendingProcessingCallback implements ProcessingCallback {

    final MirrorPanelStateListener outer;
    /**
     * This is the same list handed to onShow, passed unchanged to selectLastTaggedItem.
     */
    final List items;

    PendingProcessingCallback(MirrorPanelStateListener outer, List items) {
        this.outer = outer;
        this.items = items;
    }

    @Override public void onStart() {}

    @Override public void onSuccess(String path) {
        // Processing finished — now click the last tagged item
        this.outer.service.activity.processingCallback = null;
        // The callback is cleared before the selection runs, so a callback that the selection
        // itself installs is not wiped afterwards.
        MirrorEffectsService.selectLastTaggedItem(this.outer.service, this.items);
    }

    @Override public void onCancel() {
        this.outer.service.activity.processingCallback = null;
    }

    @Override public void onError(Throwable throwable) {
        this.outer.service.activity.processingCallback = null;
    }
}
