package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle as p_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import compose.LifecycleScope
import compose.ScopeWrapper
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects [flow] into this scope, driven by [lifecycle] and [minActiveState].
 *
 * @param minActiveState The minimum desired [Lifecycle.State].
 * @param coroutineContext The context to collect in; [EmptyCoroutineContext] collects in the current one.
 * @param flow The flow to collect.
 */
suspend fun LifecycleScope.repeatOnLifecycleAction(
    lifecycle: p_2,
    minActiveState: Lifecycle.State,
    coroutineContext: CoroutineContext, // 실행 컨텍스트
    flow: Flow<Any?> // 수집할 Flow
) {
    // Lifecycle 상태에 따라 실행
    lifecycle.repeatOnLifecycle(minActiveState) {
        // Only an exactly empty context collects in place. Any other context, even one carrying
        // just a dispatcher, goes through i9_2.t.
        if (coroutineContext == EmptyCoroutineContext) {
            // 컨텍스트 없이 현재 스코프에서 실행
            flow.collect(ScopeWrapper(this@repeatOnLifecycleAction, 2))
        } else {
            // 특정 CoroutineContext에서 실행 (예: Dispatchers.IO)
            i9_2.t(coroutineContext) {
                // Same receiver as the in-place branch. Only the context and the wrapper's second
                // argument differ.
                flow.collect(ScopeWrapper(this@repeatOnLifecycleAction, 3))
            }
        }
    }
}
