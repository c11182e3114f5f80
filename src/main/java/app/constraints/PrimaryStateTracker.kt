/*
 * Fixes the shared tracker to kind 0 and gives it its own prefixed WorkManager log tag.
 */
package app.constraints

import androidx.work.Logger

/** The charging state ([BroadcastConstraintTracker] kind 0). */
class PrimaryStateTracker : BroadcastConstraintTracker(0) {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("PrimaryStateTracker")
    }
}
