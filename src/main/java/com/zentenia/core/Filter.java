/*
 * Base of the preset steps: a subclass turns one bitmap into another. ImageProcessing chains a
 * preset's filters by feeding each result into the next apply call, and the name and params come
 * from the presets file.
 */
package com.zentenia.core;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Map;

/**
 * One step of a preset: a named filter with its string params.
 */
public abstract class Filter {

    public final String name;
    public final Map<String, String> params;

    protected Filter(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /** Returns the filtered image; the source is left as it is. */
    public abstract Bitmap apply(Context context, Bitmap source);
}
