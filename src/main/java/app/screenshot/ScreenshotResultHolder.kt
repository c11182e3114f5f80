/*
 * Holds the single outcome of a screenshot, either a bitmap or an error, and hands it to
 * subscribers. Subscribers that arrive before the outcome are queued and notified once, when
 * setResult or setError runs; later subscribers get the stored outcome at once. Every method must
 * run on the main looper thread.
 */
package app.screenshot

import android.os.Looper
import app.modes.Screenshot
import app.modes.ScreenshotResult
import app.modes.Subscription
import app.modes.TypeTokenHolder
import errors.ErrorHolder

internal class ScreenshotResultHolder(
  private val dependency: ErrorHolder? = null
) : ScreenshotResult {
  private var screenshot: Screenshot? = null
  private var error: Throwable? = null

  private val listeners: MutableList<ResultListener> = ArrayList()

  override fun subscribe(
    onSuccess: (Screenshot) -> Unit,
    onError: (Throwable) -> Unit,
  ): Subscription {
    if (Looper.getMainLooper() != Looper.myLooper()) {
      throw IllegalAccessException("The method can be called only on the main thread")
    }

    val screenshot = screenshot
    val error = error
    val listener: Subscription

    // A stored outcome is delivered synchronously and no listener is kept;
    // TypeTokenHolder.typeReflector is returned as the subscription.
    if (screenshot != null) {
      onSuccess(screenshot)
      listener = TypeTokenHolder.typeReflector
    } else if (error != null) {
      onError(error)
      listener = TypeTokenHolder.typeReflector
    } else {
      listener = ResultListener(onSuccess, onError)
      listeners.add(listener)
    }

    return listener
  }

  fun setError(error: Throwable) {
    // This is checked before the thread test, so a second set throws IllegalStateException on any
    // thread.
    check(this.screenshot == null && this.error == null) {
      "attempted to set ScreenshotResult content multiple times"
    }

    if (Looper.getMainLooper() != Looper.myLooper()) {
      throw IllegalAccessException("The method can be called only on the main thread")
    }

    this.error = error

    for (listener in listeners) {
      listener.onError?.let { it(error) }
    }

    // Clearing makes each queued listener fire only once and drops the callbacks.
    listeners.clear()
  }

  fun setResult(screenshot: Screenshot) {
    check(this.screenshot == null && this.error == null) {
      "attempted to set ScreenshotResult content multiple times"
    }

    if (Looper.getMainLooper() != Looper.myLooper()) {
      throw IllegalAccessException("The method can be called only on the main thread")
    }

    this.screenshot = screenshot

    for (listener in listeners) {
      listener.onSuccess?.let { it(screenshot) }
    }

    listeners.clear()
  }
}
