/*
 * Deletes rows whose named column matches any id in a list and returns the number deleted.
 */
package com.eltenix.analytics.internal.storage

import android.database.sqlite.SQLiteDatabase

class ResourceRepository(private val database: SQLiteDatabase) : IResourceRepository {
    /**
     * Example: ids [2, 3] build "userId IN (?, ?)" with arguments "2" and "3", one placeholder per
     * id.
     */
    override fun deleteByUser(tableName: String, columnName: String, whereValues: MutableList<Long>): Int =
        database.delete(tableName, "$columnName IN (${whereValues.joinToString { "?" }})",
            whereValues.map { it.toString() }.toTypedArray())
}
