package app.config

class ResetRequestTimerAction(val manager: TrackingSession): Function0<Unit> {
    override fun invoke() {
            // Otherwise a no-op: reset needs tracking available and an active state.
            if (manager.configHolder.trackingAvailable && manager.state.isActive()) {
                manager.timers.resetRequestTimer()
            }
    }
}
