package app.constraints

import androidx.work.Logger

/** The battery not low state ([BroadcastConstraintTracker] kind 1). */
class SecondaryStateTracker : BroadcastConstraintTracker(1) {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("SecondaryStateTracker")
    }
}
