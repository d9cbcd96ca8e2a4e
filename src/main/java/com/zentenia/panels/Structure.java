/*
 * Loads the panel definitions from a JSON asset. load() gathers the asset's bytes and hands the
 * decoded text to parse(). parse() builds one PanelInfo per "panels" entry by reflection, then
 * lets that object read its own fields. panelInfos keeps file order, and PanelManager.build relies
 * on that order to make the first entry the root. Every failure surfaces from load() as one
 * IllegalStateException naming the asset.
 */
package com.zentenia.panels;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The app's panels, read from a JSON file in the assets (the app ships "structure.json"):
 * {"panels": [{"info": "ButtonSliderPanelInfo", "name": "mirror", "title": "Mirror",
 * "items": [{"name": "horizontal_inside", "label": "H in", "drawableName": "item_normal", ...}]}]}
 * "info" names the PanelInfo class of the entry; the first panel is the root.
 *
 * Use:
 *   Structure structure = Structure.load(context, "structure.json");
 *   PanelManager panelManager = new PanelManager(context, structure);
 *   panelManager.build(container);   // adds every panel to the ViewGroup, only the root visible
 *   IPanel mirror = panelManager.getPanel("mirror");
 *   panelManager.launchPanel("mirror", panelManager.getCurrPanel()); // shows it over the current
 *   panelManager.backToRoot();       // shows the root panel ("main") over the current one
 * Listeners go on the built panels: IPanel.setOnStateListener; ButtonSliderPanel.itemListener,
 * setOnLaunchListener and setListener (OK / Cancel / slider); ButtonFiltersPanel.onItemListener
 * and setOnLaunchListener.
 */
public class Structure {

    /** The panel entries in file order. */
    public ArrayList<PanelInfo> panelInfos = new ArrayList<PanelInfo>();

    /** Reads the structure from an asset; a missing or malformed file throws IllegalStateException. */
    public static Structure load(Context context, String assetName) {
        // try-with-resources closes the asset stream on success and on failure alike.
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read() on a non-empty buffer returns at least one byte or -1 at the end, so the loop
            // stops only at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding only after all bytes are collected keeps multi-byte UTF-8 characters that
            // span two 4096-byte reads intact.
            return parse(out.toString("UTF-8"));
        } catch (Exception e) {
            // This also catches JSON, class-lookup and reflection failures from parse(), and keeps
            // the original failure as the cause.
            throw new IllegalStateException("Cannot read structure " + assetName, e);
        }
    }

    /** Makes each entry of the "panels" array into the PanelInfo class that its "info" names. */
    static Structure parse(String json) throws Exception {
        // getJSONArray throws when "panels" is missing or is not an array.
        JSONArray panels = new JSONObject(json).getJSONArray("panels");
        Structure structure = new Structure();
        for (int i = 0; i < panels.length(); i++) {
            JSONObject o = panels.getJSONObject(i);
            // The class name is PanelInfo's package plus the "info" value, e.g.
            // "ButtonSliderPanelInfo" becomes com.zentenia.panels.ButtonSliderPanelInfo. A missing
            // "info" key, an unknown class, no accessible no-arg constructor or a class that is
            // not a PanelInfo all throw.
            PanelInfo info = (PanelInfo) Class.forName(PanelInfo.class.getPackage().getName() + "." + o.getString("info"))
                    .getDeclaredConstructor().newInstance();
            // Because read() is called on the created instance, a subclass's override of read() is
            // the one that runs.
            info.read(o);
            structure.panelInfos.add(info);
        }
        return structure;
    }
}
