/*
 * Adds the item margin to the common panel info read from a panel's JSON; a missing itemMargin key
 * gives 0.
 */
package com.zentenia.panels;

import org.json.JSONException;
import org.json.JSONObject;

/** Info of a ButtonFiltersPanel. */
public class ButtonFiltersPanelInfo extends PanelInfo {

    /** Left margin of each item, in dp. */
    public float itemMargin;

    @Override
    public void read(JSONObject o) throws JSONException {
        super.read(o);
        itemMargin = (float) o.optDouble("itemMargin", 0);
    }
}
