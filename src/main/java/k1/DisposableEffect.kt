/*
 * Runs Compose's DisposableEffect from a plain function by wrapping it in a composable lambda and
 * calling that lambda directly with the given Composer.
 */
package k1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** A disposable effect keyed on [key], run in the given composition. */
@Suppress("UNCHECKED_CAST")
fun DisposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer) {
    // The lambda is called below with 0 as its Int argument. The effect is disposed and run again
    // whenever key changes.
    val content: @Composable () -> Unit = {
        androidx.compose.runtime.DisposableEffect(key) {
            (effect as Function1<DisposableEffectScope, DisposableEffectResult>).invoke(this)
        }
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
