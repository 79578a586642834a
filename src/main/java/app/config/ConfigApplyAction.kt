/*
 * Applies a config entry to the session when invoked, first checking cleanup needs against the
 * prior config, then removing inactive users or resetting the history mark as needed.
 */
package app.config

import com.eltenix.analytics.internal.backend.ConfigEntry

class ConfigApplyAction(val manager: TrackingSession,
                        val configEntry: ConfigEntry): () -> Unit {
    override fun invoke() {
        // Both checks must run against the previous config, before the new one is applied
        val isUserCleanupRequired = manager.configHolder.checkIfNeedRemoveUsersData(configEntry)
        val isHistoryCleanupRequired = manager.historyManager.isHistoryNeedReset(configEntry)
        manager.configHolder.applyConfig(configEntry)
        if (isUserCleanupRequired) {
            val inactiveUsers = manager.userManager.inactiveUsers
            if (inactiveUsers.isNotEmpty()) {
                manager.removeUsers(inactiveUsers)
            }
        }
        if (isHistoryCleanupRequired) {
            manager.historyManager.resetHistoryMark()
        }
        // Timers are reset on every apply, whether or not any cleanup ran.
        manager.timers.resetTimers()
    }
}
