/*
 * Shows the call order on one session: start the request timer while tracking is on, then apply a
 * config that turns tracking off. Each action is built with the session and then invoked as a
 * function. The resulting values are printed.
 */
package example

import app.config.ConfigApplyAction
import app.config.ResetRequestTimerAction
import app.config.TrackingSession
import com.eltenix.analytics.internal.backend.ConfigEntry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val session = TrackingSession(RuntimeEnvironment.getApplication(), ConfigEntry(trackingAvailable = true))
        // The new session is ACTIVE with tracking on, the case in which the tests expect a nonzero
        // start.
        ResetRequestTimerAction(session)()
        println("request timer started at: ${session.timers.requestTimerStart}")
        // Switching tracking off here should leave the holder reporting false, as the print below
        // shows.
        ConfigApplyAction(session, ConfigEntry(trackingAvailable = false))()
        println("tracking available: ${session.configHolder.trackingAvailable}")
    }
}
