/*
 * Writes debug messages, with an optional throwable, to Logcat under one tag.
 */
package com.eltenix.analytics.internal.logger

import android.util.Log

object Logger {
    fun debug(message: String, throwable: Throwable? = null) {
        Log.d("Eltenix", message, throwable)
    }
}
