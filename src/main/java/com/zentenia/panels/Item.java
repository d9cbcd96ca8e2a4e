/*
 * One panel item as read from the structure JSON. Only name is required; every other string
 * defaults to empty, locked to false and the background to transparent.
 */
package com.zentenia.panels;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One item of a panel. Drawables are named by resource name; an empty launcherPanel makes a
 * selectable item, any other opens that panel.
 */
public class Item {

    public String name;
    public String label;
    public String drawableName;
    public String pressedDrawableName;
    public String lockedDrawableName;
    public ArrayList<String> productIds = new ArrayList<String>();
    public boolean locked;
    public String launcherPanel;
    public String lockedLauncherPanel;
    public int backgroundColor;

    public Item(JSONObject o) throws JSONException {
        name = o.getString("name");
        label = o.optString("label");
        drawableName = o.optString("drawableName");
        pressedDrawableName = o.optString("pressedDrawableName");
        lockedDrawableName = o.optString("lockedDrawableName");
        JSONArray ids = o.optJSONArray("productIds");
        // A missing productIds array leaves the list empty; entries that are not strings are
        // stored in their string form.
        for (int i = 0; ids != null && i < ids.length(); i++) {
            productIds.add(ids.getString(i));
        }
        locked = o.optBoolean("locked");
        launcherPanel = o.optString("launcherPanel");
        lockedLauncherPanel = o.optString("lockedLauncherPanel");
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB (for example, #FF0000 is
        // red) and throws IllegalArgumentException, not JSONException, on anything else.
        backgroundColor = o.has("backgroundColor") ? Color.parseColor(o.getString("backgroundColor")) : Color.TRANSPARENT;
    }
}
