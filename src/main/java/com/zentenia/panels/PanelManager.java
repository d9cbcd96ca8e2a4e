/*
 * Turns a Structure's panel entries into panel views inside one container, and tracks which panel
 * is the root and which is current. build() must run first, because the panels map and rootPanel
 * are filled only there, and backToRoot() dereferences rootPanel. Every panel gets a reference to
 * this manager and to the structure. launchPanel() and backToRoot() only call show() on the target
 * panel with the panel it replaces. currPanel is changed only through setCurrPanel().
 */
package com.zentenia.panels;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;

/**
 * Builds the panels of a Structure into a container and switches between them. See Structure for
 * its use.
 */
public class PanelManager {

    public final Context context;
    public final Structure structure;
    /** Panels by name in structure order. */
    public final LinkedHashMap<String, IPanel> panels = new LinkedHashMap<String, IPanel>();
    /** The first panel of the structure. */
    public IPanel rootPanel;
    public IPanel currPanel;

    public PanelManager(Context context, Structure structure) {
        this.context = context;
        this.structure = structure;
    }

    /**
     * Makes one panel per panel name, of the class that matches its info, and adds it to the
     * container. The root panel is current and visible, the others are gone until launched.
     */
    public void build(ViewGroup container) {
        for (PanelInfo info : structure.panelInfos) {
            // Only the first entry with a given name gets a panel, and later duplicates are
            // skipped. A second build() call also skips every name already built.
            if (panels.containsKey(info.getName())) {
                continue;
            }
            ButtonPanel panel;
            // Entries read as ButtonSliderPanelInfo get a ButtonSliderPanel, and every other
            // PanelInfo class gets a ButtonFiltersPanel.
            if (info instanceof ButtonSliderPanelInfo) {
                panel = new ButtonSliderPanel(context, null, 0);
            } else {
                panel = new ButtonFiltersPanel(context, null, 0);
            }
            panel.setPanelName(info.getName());
            panel.setPanelInfo(info);
            panel.setPanelManager(this);
            panel.setStructure(structure);
            // rootPanel is null only before the first panel is made, so the first built entry
            // becomes root and current, and a repeated build() keeps the existing root.
            if (rootPanel == null) {
                rootPanel = panel;
                currPanel = panel;
            } else {
                panel.setVisibility(View.GONE);
            }
            panels.put(info.getName(), panel);
            // Each panel spans the container's width and wraps its own height.
            container.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** The panel of that name, or null. */
    public IPanel getPanel(String name) {
        return panels.get(name);
    }

    /** Shows the named panel over prevPanel, which it hides; an unknown name does nothing. */
    public void launchPanel(String name, IPanel prevPanel) {
        IPanel panel = getPanel(name);
        if (panel != null) {
            panel.show(prevPanel);
        }
    }

    public IPanel getCurrPanel() {
        return currPanel;
    }

    public void setCurrPanel(IPanel panel) {
        currPanel = panel;
    }

    /** Shows the root panel over the current one. */
    public void backToRoot() {
        // This is an identity check, so nothing is shown when the root is already current.
        if (currPanel != rootPanel) {
            rootPanel.show(currPanel);
        }
    }
}
