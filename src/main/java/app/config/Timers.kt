/*
 * Stores the request timer's start as wall-clock milliseconds, which stays 0 until the first
 * reset.
 */
package app.config

class Timers {
    var requestTimerStart = 0L

    fun resetRequestTimer() {
        requestTimerStart = System.currentTimeMillis()
    }

    fun resetTimers() = resetRequestTimer()
}
