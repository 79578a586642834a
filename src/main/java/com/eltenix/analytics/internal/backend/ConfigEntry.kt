/*
 * Carries a single backend setting: whether tracking is allowed.
 */
package com.eltenix.analytics.internal.backend

data class ConfigEntry(val trackingAvailable: Boolean)
