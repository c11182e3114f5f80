/*
 * Removes the lifecycle observer from owner when the effect is disposed.
 */
package com.cybemex.dione

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver as w_2
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.DisposableEffectResult

class LifecycleObserverDisposable(
    private val observerRef: Ref.ObjectRef<*>,
    private val owner: LifecycleOwner
) : DisposableEffectResult {

    override fun dispose() {
        // The observer is read from the shared ref at dispose time. A still-null ref means there
        // is nothing to remove.
        val observer = observerRef.element as w_2? ?: return
        owner.lifecycle.removeObserver(observer)
    }
}
