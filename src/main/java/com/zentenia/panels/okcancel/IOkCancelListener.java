/*
 * Receives an IOkCancel panel's button presses, slider progress changes and slider releases.
 */
package com.zentenia.panels.okcancel;

import android.widget.SeekBar;

/**
 * Hears an IOkCancel panel's buttons and slider. The forms with panelName are used when the panel
 * has its PanelInfo.
 */
public interface IOkCancelListener {

    void onOk();

    void onCancel();

    void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

    /**
     * The extra panelName lets one listener serve several panels and tell which panel fired.
     */
    void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser, String panelName);

    void onStopTrackingTouch(SeekBar seekBar);

    void onStopTrackingTouch(SeekBar seekBar, String panelName);
}
