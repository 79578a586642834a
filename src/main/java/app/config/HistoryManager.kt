/*
 * Holds a nullable history mark and detects, from the holder's still-current config, when tracking
 * switches from off back on.
 */
package app.config

import com.eltenix.analytics.internal.backend.ConfigEntry

class HistoryManager(private val configHolder: ConfigHolder) {
    var historyMark: Long? = null

    fun isHistoryNeedReset(newConfig: ConfigEntry) =
        !configHolder.trackingAvailable && newConfig.trackingAvailable

    fun resetHistoryMark() {
        historyMark = null
    }
}
