/*
 * Hands out the activation and config timer tasks; only the config task can be replaced.
 */
package com.eltenix.analytics.internal.services.abtests

internal interface ITaskService {
    fun getActivationTask(): ICustomTimerTask

    fun getConfigTask(): ICustomTimerTask

    fun setConfigTask(task: ICustomTimerTask)
}
