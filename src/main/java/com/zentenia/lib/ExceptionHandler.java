/*
 * Logs a caught throwable at error level with its stack trace. Constructing the object is the
 * whole action, and nothing is rethrown.
 */
package com.zentenia.lib;

import android.util.Log;

/**
 * Reports a throwable that the code caught and cannot recover from.
 */
public class ExceptionHandler {

    public ExceptionHandler(Throwable throwable) {
        Log.e("ExceptionHandler", String.valueOf(throwable), throwable);
    }
}
