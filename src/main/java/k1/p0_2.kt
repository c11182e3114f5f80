package k1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Composition effects: b and c are disposable effects keyed on two and one keys, d and e launched
 * effects keyed on two and one keys, each run in the composition of the Composer it is given;
 * the effects may be compiled lambdas (functions of the scope, plus a continuation when suspending).
 */
object p0_2 {
    @JvmStatic
    fun b(key1: Any?, key2: Any?, effect: Function1<*, *>, composer: Composer) =
        compose(composer) { DisposableEffect(key1, key2) { dispose(effect, this) } }

    @JvmStatic
    fun c(key: Any?, effect: Function1<*, *>, composer: Composer) =
        compose(composer) { DisposableEffect(key) { dispose(effect, this) } }

    @JvmStatic
    fun d(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) =
        compose(composer) { LaunchedEffect(key1, key2) { launch(block, this) } }

    @JvmStatic
    fun e(key: Any?, block: Function2<*, *, *>, composer: Composer) =
        compose(composer) { LaunchedEffect(key) { launch(block, this) } }

    @Suppress("UNCHECKED_CAST")
    private fun dispose(effect: Function1<*, *>, scope: DisposableEffectScope): DisposableEffectResult =
        (effect as Function1<DisposableEffectScope, DisposableEffectResult>).invoke(scope)

    @Suppress("UNCHECKED_CAST")
    private suspend fun launch(block: Function2<*, *, *>, scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            (block as Function2<CoroutineScope, Continuation<Any?>, Any?>).invoke(scope, continuation)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
