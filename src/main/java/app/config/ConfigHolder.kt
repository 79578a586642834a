/*
 * Keeps the current config so an incoming one can be compared with it before applyConfig replaces
 * it.
 */
package app.config

import com.eltenix.analytics.internal.backend.ConfigEntry

class ConfigHolder(private var config: ConfigEntry) {
    val trackingAvailable get() = config.trackingAvailable

    /**
     * True only when tracking switches from on to off, so call it before applyConfig.
     */
    fun checkIfNeedRemoveUsersData(newConfig: ConfigEntry) =
        config.trackingAvailable && !newConfig.trackingAvailable

    fun applyConfig(newConfig: ConfigEntry) {
        config = newConfig
    }
}
