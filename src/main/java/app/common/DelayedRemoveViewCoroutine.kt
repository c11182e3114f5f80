/*
 * Waits two seconds, then detaches the given child from its container; if the calling coroutine is
 * cancelled during the wait, the removal is skipped.
 */
package app.common

import android.view.ViewGroup
import app.fragment3.BringToFrontLayout
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun delayedRemoveViewCoroutine(container: ViewGroup, childView: BringToFrontLayout) {
    val delayMs = 2.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    delay(delayMs)
    container.removeView(childView)
}
