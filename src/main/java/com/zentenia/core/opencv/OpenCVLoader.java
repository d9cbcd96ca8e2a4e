/*
 * Loads each listed native library with System.loadLibrary. Catching Throwable also catches
 * UnsatisfiedLinkError, so a missing library logs a warning instead of stopping the caller.
 */
package com.zentenia.core.opencv;

import android.util.Log;

/**
 * Loads the native image libraries. A library that cannot be loaded is logged and skipped.
 */
public class OpenCVLoader {

    private static final String[] LIBRARIES = {"opencv_java4"};

    public static void loadLibraries() {
        for (String name : LIBRARIES) {
            try {
                System.loadLibrary(name);
            } catch (Throwable t) {
                Log.w("OpenCVLoader", "Cannot load " + name, t);
            }
        }
    }
}
