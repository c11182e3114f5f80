package drm

import source.PeriodKey

/** Told about the DRM sessions of a media source's periods. */
interface DrmEventListener {
    /** A session was acquired, in [state]. */
    fun notifyCount(windowIndex: Int, periodId: PeriodKey?, value: Int)

    /** The keys were loaded. */
    fun notifyAccepted(windowIndex: Int, periodId: PeriodKey?)

    /** The keys were restored. */
    fun notifyStarted(windowIndex: Int, periodId: PeriodKey?)

    /** The keys were removed. */
    fun notifyRejected(windowIndex: Int, periodId: PeriodKey?)

    /** The session was released. */
    fun notifyRemoved(windowIndex: Int, periodId: PeriodKey?)

    fun notifyFailed(windowIndex: Int, periodId: PeriodKey?, error: Exception)
}
