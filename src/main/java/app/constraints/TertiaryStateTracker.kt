package app.constraints

import androidx.work.Logger

/** The storage not low state ([BroadcastConstraintTracker] kind 2). */
class TertiaryStateTracker : BroadcastConstraintTracker(2) {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("TertiaryStateTracker")
    }
}
