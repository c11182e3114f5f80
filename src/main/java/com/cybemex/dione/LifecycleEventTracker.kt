/*
 * Writes a lifecycle event value into a shared holder when the observed owner starts or stops, so
 * other code can read the latest state.
 */
package com.cybemex.dione

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class LifecycleEventTracker(
    private val eventHolder: Ref.ObjectRef<Lifecycle.Event?>
) : DefaultLifecycleObserver {
  /**
   * Create, resume, pause and destroy leave the holder unchanged.
   */
  override fun onCreate(owner: LifecycleOwner) = Unit

  override fun onStart(owner: LifecycleOwner) {
    eventHolder.element = Lifecycle.Event.ON_START
  }

  override fun onResume(owner: LifecycleOwner) = Unit

  override fun onPause(owner: LifecycleOwner) = Unit

  /**
   * Readers must expect the ON_PAUSE value after a stop, because that is what this callback
   * stores.
   */
  override fun onStop(owner: LifecycleOwner) {
    eventHolder.element = Lifecycle.Event.ON_PAUSE
  }

  override fun onDestroy(owner: LifecycleOwner) = Unit
}
