/*
 * Bundles one writable database with the config, history, user and timer helpers and an active or
 * inactive state. HistoryManager reads the same ConfigHolder the session exposes, so the order in
 * which a new config is checked and applied matters. UserManager and the resource repository share
 * the database, so ids that one finds can be deleted through the other.
 */
package app.config

import android.content.Context
import app.database.DatabaseHelper
import com.eltenix.analytics.internal.backend.ConfigEntry
import com.eltenix.analytics.internal.storage.IResourceRepository
import com.eltenix.analytics.internal.storage.ResourceRepository

class TrackingSession(context: Context, config: ConfigEntry) {
    private val database = DatabaseHelper(context).writableDatabase
    private val resourceRepository: IResourceRepository = ResourceRepository(database)
    val configHolder = ConfigHolder(config)
    val historyManager = HistoryManager(configHolder)
    val userManager = UserManager(database)
    val timers = Timers()
    var state = TrackingState.ACTIVE

    /**
     * Removes the given ids from users and their rows from both per-user resource tables, one
     * delete per table.
     */
    fun removeUsers(users: MutableList<Long>) {
        resourceRepository.deleteByUser("users", "_id", users)
        resourceRepository.deleteByUser("levelResource", "userId", users)
        resourceRepository.deleteByUser("currencyAccrualResources", "userId", users)
    }
}
