/*
 * The contract PanelManager works through. Each panel has a name and a type and receives its info,
 * its manager and the structure it is built from. It is shown against the panel it came from;
 * setRootPanel records the panel to return to, and ItemLaunchClickListener sets it before each
 * launch.
 */
package com.zentenia.panels;

/**
 * A panel that PanelManager builds from a Structure and shows over the previous one.
 */
public interface IPanel {

    String getPanelName();

    void setPanelName(String name);

    String getPanelType();

    void setPanelInfo(PanelInfo info);

    void setPanelManager(PanelManager panelManager);

    void setStructure(Structure structure);

    void setOnStateListener(ButtonPanel.OnStateListener listener);

    IPanel getRootPanel();

    void setRootPanel(IPanel rootPanel);

    void show(IPanel prevPanel);

    void hide();

    int getPriority();

    String getAction();

    String getActionGroup();

    void setTargetItem(int idx);
}
