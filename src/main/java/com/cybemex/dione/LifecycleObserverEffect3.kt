/*
 * DisposableEffect body that holds a lifecycle observer in a shared Ref and removes it from
 * lifecycleOwner's lifecycle when the effect leaves composition. Its observer has an empty body,
 * so it reacts to no events.
 */
package com.cybemex.dione

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlin.jvm.internal.Ref

class LifecycleObserverEffect3(
    private val observerRef: Ref.ObjectRef<LifecycleEventObserver?>,
    private val lifecycleOwner: LifecycleOwner
) : (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(DisposableEffect: DisposableEffectScope): DisposableEffectResult {
        observerRef.element = LifecycleEventObserver { source, event -> }
        // On dispose, whatever observer the Ref holds at that moment is removed, and the Ref is
        // set to null so a later dispose finds nothing to remove.
        return DisposableEffect.onDispose {
            observerRef.element?.let { observer ->
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
            observerRef.element = null as LifecycleEventObserver?
        }
    }
}
