/*
 * Robolectric tests that run ConfigApplyAction and ResetRequestTimerAction against a real SQLite
 * database. Each seeding call inserts three users and their resource rows. The tests then read the
 * tables back through ids to see which rows remain. They also check whether the history mark is
 * cleared and when the request timer is stamped.
 */
package app.config

import app.database.DatabaseHelper
import com.eltenix.analytics.internal.backend.ConfigEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackingSessionTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Opened lazily on first use, which inside session() comes after the TrackingSession
     * constructor has run.
     */
    private val db by lazy { DatabaseHelper(context).writableDatabase }

    /** A session with users 1 (active), 2 and 3 (inactive), each with resource rows. */
    private fun session(trackingAvailable: Boolean) = TrackingSession(context, ConfigEntry(trackingAvailable)).also {
        // User 1 is active and users 2 and 3 get active = 0, so inactiveUsers should yield [2, 3].
        for (id in 1..3) {
            db.execSQL("INSERT INTO users (_id, active) VALUES (?, ?)", arrayOf(id, if (id == 1) 1 else 0))
            db.execSQL("INSERT INTO levelResource (userId) VALUES (?)", arrayOf(id))
            db.execSQL("INSERT INTO currencyAccrualResources (userId) VALUES (?)", arrayOf(id))
        }
    }

    /**
     * Returns one column's values in cursor order so they can be compared as plain lists.
     */
    private fun ids(table: String, column: String) = db.rawQuery("SELECT $column FROM $table", null)
        .use { List(it.count) { i -> it.moveToPosition(i); it.getLong(0) } }

    @Test
    fun trackingOffRemovesInactiveUsersAndTheirRows() {
        val session = session(true)
        // Tracking goes from true to false, so users 2 and 3 and their resource rows are expected
        // to disappear.
        ConfigApplyAction(session, ConfigEntry(false))()
        assertEquals(listOf(1L), ids("users", "_id"))
        // One surviving row for user 1 in each resource table gives [1, 1] once the two lists are
        // joined.
        assertEquals(listOf(1L, 1L), ids("levelResource", "userId") + ids("currencyAccrualResources", "userId"))
        // After the switch the holder reads false and the request timer has been stamped.
        assertEquals(listOf(false, true),
            listOf(session.configHolder.trackingAvailable, session.timers.requestTimerStart > 0))
    }

    @Test
    fun trackingBackOnResetsHistoryMarkAndRemovesNobody() {
        // Tracking goes from false to true, which should clear the mark set to 5 and delete no
        // users.
        val session = session(false).apply { historyManager.historyMark = 5 }
        ConfigApplyAction(session, ConfigEntry(true))()
        assertNull(session.historyManager.historyMark)
        assertEquals(listOf(1L, 2L, 3L), ids("users", "_id"))
    }

    @Test
    fun requestTimerResetsOnlyWhenTrackingAvailableAndActive() {
        // Sessions with tracking on, tracking off, and tracking on but INACTIVE; only the first
        // expects its timer to be stamped.
        val sessions = listOf(true, false, true).map { TrackingSession(context, ConfigEntry(it)) }
        sessions[2].state = TrackingState.INACTIVE
        sessions.forEach { ResetRequestTimerAction(it)() }
        // requestTimerStart stays 0 unless reset, so a value above 0 shows the reset ran.
        assertEquals(listOf(true, false, false), sessions.map { it.timers.requestTimerStart > 0 })
    }
}
