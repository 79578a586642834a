/*
 * Two-value switch telling whether a tracking session is active.
 */
package app.config

enum class TrackingState {
    ACTIVE, INACTIVE;

    fun isActive() = this == ACTIVE
}
