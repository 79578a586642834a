/*
 * Extends IRepository with a delete keyed on a named column and a list of Long values.
 */
package com.eltenix.analytics.internal.storage

interface IResourceRepository: IRepository {
    fun deleteByUser(tableName: String, columnName: String, whereValues: MutableList<Long>): Int
}
