/*
 * Declares an interface with no members for the storage package.
 */
package com.eltenix.analytics.internal.storage

interface IRepository
