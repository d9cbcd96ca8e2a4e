/*
 * Declares what a slider panel with OK and Cancel offers: enabling, resetting, restoring its
 * selection, unlocking by product id and taking a listener.
 */
package com.zentenia.panels.okcancel;

/**
 * A panel with a slider and OK / Cancel buttons.
 */
public interface IOkCancel {

    void enableAll();

    void resetState();

    void resetAndEnable();

    void setListener(IOkCancelListener listener);

    void unlockByProductId(String productId);

    void restoreSelection();
}
