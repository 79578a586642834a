/*
 * Contract for a timer task that is launched with a stop callback and later stopped.
 */
package com.eltenix.analytics.internal.services.abtests

interface ICustomTimerTask {
    fun launchTask(stopTimer: () -> Unit)

    fun stopTask()

    fun isTimeoutValid(): Boolean

    fun getHoldUpTime(): Double
}
