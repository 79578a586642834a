package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.eltenix.analytics.internal.logger.Logger

/**
 * The database file is "eltenix.db" at schema version 4. Raising the version sends existing
 * installs through onUpgrade, which reruns onCreate.
 */
class DatabaseHelper(
    context: Context,
    val sqlContract: SqlContract = SqlContract
) : SQLiteOpenHelper(context, "eltenix.db", null, 4) {

    override fun onCreate(db: SQLiteDatabase) {
        Logger.debug("It's a clean launch of the SDK")
        Logger.debug("[Database Module] Successfully opened connection to database at " + db.path, null)

        // deviceIdentifiers must be created here, because the column check below queries it.
        with(sqlContract) {
            // Create projects table
            db.execSQL(createProjectsTable)

            // Create users table
            db.execSQL(createUsersTable)

            // Create events table
            db.execSQL(createEventsTable)

            // Create reports table
            db.execSQL(createReportsTable)

            // Create levelResource table
            db.execSQL(createLevelResourceTable)

            // Create currencyAccrualResources table
            db.execSQL(createCurrencyAccrualResourcesTable)

            // Create deviceIdentifiers table
            db.execSQL(createDeviceIdentifiersTable)

            // Create elteNixUuid table
            db.execSQL(createElteNixUuid)

            // Create paymentMarks table
            db.execSQL(createPaymentMarksTable)

            // Create tutorialMarkEntry table
            db.execSQL(createTutorialMarkEntryTable)

            // Create peopleCards table
            db.execSQL(createPeopleCardsTable)

            // Create messagingCategory table
            db.execSQL(createMessagingCategoryTable)

            // Create sdkTools table
            db.execSQL(createSDKToolsTable)

            // Create subscriptions table
            db.execSQL(createSubscriptionsTable)

            // Create abTestProject table
            db.execSQL(createAbTestProjectTable)

            // Create abTestExperiments table
            db.execSQL(createAbTestExperimentsTable)

            // Create abTestExperimentsState table
            db.execSQL(createAbTestExperimentsStateTable)
        }

        // The column names come from the cursor's metadata, so the check works even when the table
        // has no rows.
        val cursor = db.rawQuery("SELECT * FROM deviceIdentifiers", null)
        val columnNames = cursor.columnNames
        // The cursor is closed before any ALTER statement runs on the same table.
        cursor.close()

        // Add the eltenixIdTimestamp column only when it is missing
        val migrations = if (!columnNames.contains("eltenixIdTimestamp")) {
            // SQLite rejects ADD COLUMN for a column that already exists, so this runs only when
            // the column is missing.
            listOf(sqlContract.alterDeviceIdentifiersTableAddColumnEltenixIdTimestamp)
        } else {
            emptyList()
        }
        migrations.forEach {
            db.execSQL(it)
        }

        // Create abTestProject table
        db.execSQL(sqlContract.createAbTestProjectTable)

        // Create abTestExperiments table
        db.execSQL(sqlContract.createAbTestExperimentsTable)

        // Create abTestExperimentsState table
        db.execSQL(sqlContract.createAbTestExperimentsStateTable)
    }

    /**
     * Every statement in onCreate must tolerate tables and columns that already exist, because
     * upgrades reuse it unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onCreate(db)
    }

    /**
     * Overriding with an empty body keeps the existing data and schema on downgrade instead of
     * letting SQLiteOpenHelper throw.
     */
    override fun onDowngrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}

}
