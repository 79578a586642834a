/*
 * Reads the ids of users flagged inactive straight from the users table.
 */
package app.config

import android.database.sqlite.SQLiteDatabase

class UserManager(private val database: SQLiteDatabase) {
    /**
     * Runs a fresh query on each access and copies rows with active = 0 into a new list. use
     * closes the cursor even if reading fails.
     */
    val inactiveUsers: MutableList<Long>
        get() = database.rawQuery("SELECT _id FROM users WHERE active = ?", arrayOf("0")).use { cursor ->
            MutableList(cursor.count) { cursor.moveToPosition(it); cursor.getLong(0) }
        }
}
