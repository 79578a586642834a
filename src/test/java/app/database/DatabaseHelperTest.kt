/*
 * Robolectric tests of how DatabaseHelper creates and migrates eltenix.db. open can first write a
 * bare deviceIdentifiers table with one row at a chosen version. Opening through the helper then
 * takes its create, upgrade or downgrade path. The tests check that the result has version 4, the
 * full set of tables, the timestamp column and the old row.
 */
package app.database

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    /** With a [version], eltenix.db is first made at it with one device row. */
    private fun open(version: Int?) = DatabaseHelper(context).apply {
        // Runs inside apply, before writableDatabase, so the helper finds an existing file at that
        // version instead of an empty one.
        if (version != null) context.openOrCreateDatabase("eltenix.db", 0, null).use {
            it.execSQL("CREATE TABLE deviceIdentifiers (_id INTEGER PRIMARY KEY, deviceId TEXT)")
            it.execSQL("INSERT INTO deviceIdentifiers (deviceId) VALUES ('old')")
            it.version = version
        }
    }.writableDatabase

    @Test
    fun newInstallAndUpgradeHaveAllTablesAndTheTimestampColumn() {
        // null is a fresh install and 3 is below the expected version 4, so both the create and
        // the upgrade path are covered.
        for (version in listOf(null, 3)) {
            val db = open(version)
            assertEquals(4, db.version)
            // the 17 tables, sqlite_sequence and android_metadata
            assertEquals(19L, db.compileStatement("SELECT count(*) FROM sqlite_master WHERE type = 'table'")
                .simpleQueryForLong())
            // The query throws if the column is missing, so merely opening and closing the cursor
            // is the check.
            db.rawQuery("SELECT eltenixIdTimestamp FROM deviceIdentifiers", null).close()
            db.close()
            // Deleting the file makes the next pass of the loop start without a database.
            context.deleteDatabase("eltenix.db")
        }
    }

    @Test
    fun upgradeAndDowngradeKeepRows() {
        // Version 3 runs an upgrade and 5 a downgrade relative to 4, and the row with 'old' must
        // survive both.
        for (version in listOf(3, 5)) {
            val db = open(version)
            assertEquals("old", db.compileStatement("SELECT deviceId FROM deviceIdentifiers").simpleQueryForString())
            db.close()
            context.deleteDatabase("eltenix.db")
        }
    }
}
