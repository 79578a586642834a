/*
 * Builds the CREATE TABLE statement for each local table, plus one ALTER that adds a timestamp
 * column to deviceIdentifiers. Every statement comes from create, so all tables share an
 * autoincrement _id key. Only users, levelResource and currencyAccrualResources get extra columns,
 * which the user-cleanup code filters on.
 */
package app.database

object SqlContract {
    val createProjectsTable = create("projects")
    val createUsersTable = create("users", "active INTEGER")
    val createEventsTable = create("events")
    val createReportsTable = create("reports")
    val createLevelResourceTable = create("levelResource", "userId INTEGER")
    val createCurrencyAccrualResourcesTable = create("currencyAccrualResources", "userId INTEGER")
    val createDeviceIdentifiersTable = create("deviceIdentifiers")
    val createElteNixUuid = create("elteNixUuid")
    val createPaymentMarksTable = create("paymentMarks")
    val createTutorialMarkEntryTable = create("tutorialMarkEntry")
    val createPeopleCardsTable = create("peopleCards")
    val createMessagingCategoryTable = create("messagingCategory")
    val createSDKToolsTable = create("sdkTools")
    val createSubscriptionsTable = create("subscriptions")
    val createAbTestProjectTable = create("abTestProject")
    val createAbTestExperimentsTable = create("abTestExperiments")
    val createAbTestExperimentsStateTable = create("abTestExperimentsState")
    /**
     * Fails in SQLite if deviceIdentifiers already has this column, so it belongs only in an
     * upgrade from a schema without it.
     */
    val alterDeviceIdentifiersTableAddColumnEltenixIdTimestamp =
        "ALTER TABLE deviceIdentifiers ADD COLUMN eltenixIdTimestamp INTEGER"

    /**
     * Example: create("users", "active INTEGER") gives CREATE TABLE IF NOT EXISTS users (_id
     * INTEGER PRIMARY KEY AUTOINCREMENT, active INTEGER), since joinToString joins with ", " by
     * default.
     */
    private fun create(table: String, vararg columns: String) =
        "CREATE TABLE IF NOT EXISTS $table (" +
            listOf("_id INTEGER PRIMARY KEY AUTOINCREMENT", *columns).joinToString() + ")"
}
