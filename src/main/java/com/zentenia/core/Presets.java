/*
 * Turns the presets asset into Preset objects and finds them by id. load reads the whole asset as
 * UTF-8 text, parses it as a JSON array and builds one Preset per element, in file order, with a
 * MirrorFilter for each filter entry. getPresetIndex searches the array that
 * ChooseProcessingActivity keeps from that load.
 */
package com.zentenia.core;

import android.content.Context;

import com.zentenia.app_photoeditor.ChooseProcessingActivity;
import com.zentenia.core.filters.MirrorFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads the presets data file and finds presets by id.
 */
public class Presets {

    /** Returns the index of the preset with this id in activity._presets, or -1. */
    public static int getPresetIndex(ChooseProcessingActivity activity, String id) {
        // Needs _presets to be loaded. With duplicate ids the lowest index wins; for example, ids
        // [a, b, a] give 0 for a.
        for (int i = 0; i < activity._presets.length; i++) {
            if (activity._presets[i].id.equals(id)) return i;
        }
        return -1;
    }

    /**
     * Reads a JSON array of {"id", "filters": [{"name", "params": {...}}]} from the assets.
     */
    public static Preset[] load(Context context, String assetName) throws IOException, JSONException {
        String text;
        try (InputStream in = context.getAssets().open(assetName)) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONArray array = new JSONArray(text);
        Preset[] presets = new Preset[array.length()];
        for (int i = 0; i < array.length(); i++) {
            JSONObject preset = array.getJSONObject(i);
            JSONArray filters = preset.getJSONArray("filters");
            List<Filter> list = new ArrayList<Filter>();
            for (int j = 0; j < filters.length(); j++) {
                JSONObject filter = filters.getJSONObject(j);
                String name = filter.getString("name");
                // Only the name mirror is accepted; any other name makes the whole load throw, so
                // no presets come back at all.
                if (!name.equals("mirror")) throw new JSONException("Unknown filter " + name);
                JSONObject params = filter.getJSONObject("params");
                Map<String, String> map = new HashMap<String, String>();
                // Every param value is stored as a string, because getString converts numbers and
                // booleans; for example, 2 becomes "2".
                for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, params.getString(key));
                }
                list.add(new MirrorFilter(map));
            }
            // A missing id or filters key throws JSONException, because these are read with get
            // rather than opt.
            presets[i] = new Preset(preset.getString("id"), list);
        }
        return presets;
    }
}
