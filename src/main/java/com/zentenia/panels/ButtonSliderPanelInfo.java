/*
 * Reads a slider panel's settings on top of the common info: when absent, maxValue defaults to
 * 100, defaultValue and itemMargin to 0, and title to an empty string.
 */
package com.zentenia.panels;

import org.json.JSONException;
import org.json.JSONObject;

/** Info of a ButtonSliderPanel. */
public class ButtonSliderPanelInfo extends PanelInfo {

    /** An empty title shows the panel name. */
    public String title;
    public int maxValue;
    public int defaultValue;
    /** Left margin of each item, in dp. */
    public float itemMargin;

    @Override
    public void read(JSONObject o) throws JSONException {
        super.read(o);
        title = o.optString("title");
        maxValue = o.optInt("maxValue", 100);
        defaultValue = o.optInt("defaultValue");
        itemMargin = (float) o.optDouble("itemMargin", 0);
    }
}
