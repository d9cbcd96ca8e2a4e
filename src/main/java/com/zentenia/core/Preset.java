/*
 * Pairs an id, which Presets.getPresetIndex matches, with the ordered filters that ImageProcessing
 * applies one after another.
 */
package com.zentenia.core;

import java.util.List;

/**
 * A named list of filters, applied in order.
 */
public class Preset {

    public final String id;
    public final List<Filter> filters;

    public Preset(String id, List<Filter> filters) {
        this.id = id;
        this.filters = filters;
    }

    /** Returns the first filter with this name, or null. */
    public Filter getFilter(String name) {
        // Names are compared exactly; if two filters share a name, only the earlier one is ever
        // returned.
        for (Filter f : filters) {
            if (f.name.equals(name)) return f;
        }
        return null;
    }
}
