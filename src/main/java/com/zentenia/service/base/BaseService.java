/*
 * Declares what each effect service supplies: the launch, state and item listeners its panel
 * needs, the presets to process and a way to drop its selection. ServicesManager.finishService
 * uses activity to start processing and reach the panel manager, so activity must be set before
 * that call.
 */
package com.zentenia.service.base;

import com.zentenia.app_photoeditor.ChooseProcessingActivity;
import com.zentenia.core.Preset;
import com.zentenia.panels.ButtonPanel;

import java.util.ArrayList;

/**
 * An effect service of the editor: listens to its panel and hands its presets to the processing
 * once it is finished.
 */
public abstract class BaseService {

    public ChooseProcessingActivity activity;

    /** The presets to apply, with the editor's settings in their filters. */
    public abstract ArrayList<Preset> getPresets();

    public abstract ButtonPanel.OnLaunchPanelListener getLaunchPanelListener();

    /** Drops the selection and the editor's settings. */
    public abstract void clear();

    public abstract ButtonPanel.OnStateListener getStateListener();

    public abstract ButtonPanel.OnItemListener getItemListener();
}
