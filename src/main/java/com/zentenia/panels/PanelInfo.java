/*
 * Holds one panel entry from the structure JSON. read() fills the name, priority, action strings,
 * optional viewType and item list, and PanelManager then hands the whole object to the panel it
 * builds for that entry.
 */
package com.zentenia.panels;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One panel entry of a Structure: its name, its items and the fields every panel reads.
 */
public class PanelInfo {

    public String name;
    public ArrayList<Item> items = new ArrayList<Item>();
    public int priority;
    public String action;
    public String actionGroup;
    /** "GridPager" or absent (null). */
    public String viewType;

    public String getName() {
        return name;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    /** Reads the fields from the panel's entry in the structure file. */
    public void read(JSONObject o) throws JSONException {
        name = o.getString("name");
        // A missing "priority" reads as 0, and a missing "action" or "actionGroup" reads as an
        // empty string rather than null.
        priority = o.optInt("priority");
        action = o.optString("action");
        actionGroup = o.optString("actionGroup");
        // The explicit null default keeps viewType null, not empty, when the key is absent.
        viewType = o.optString("viewType", null);
        JSONArray list = o.optJSONArray("items");
        // A missing "items" array leaves the list empty.
        for (int i = 0; list != null && i < list.length(); i++) {
            // read() appends to the existing list, so calling it twice on one instance lists every
            // item twice.
            items.add(new Item(list.getJSONObject(i)));
        }
    }
}
