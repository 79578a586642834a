/*
 * Declares a single check that runs against the rows of a named table.
 */
package com.eltenix.analytics.internal.storage

internal interface ISQLiteChecker {
    fun checkRows(tableName: String)
}
