/*
 * Resets the request timer only while tracking is available and the session state is active.
 */
package app.config

class ResetRequestTimerAction(val manager: TrackingSession): () -> Unit {
    override fun invoke() {
        if (manager.configHolder.trackingAvailable && manager.state.isActive()) {
            manager.timers.resetRequestTimer()
        }
    }
}
