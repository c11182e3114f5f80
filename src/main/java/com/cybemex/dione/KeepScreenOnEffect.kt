package com.cybemex.dione

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * `KeepScreenOnEffect` is a disposable effect that keeps the screen on for the given
 * view and returns a [KeepScreenOnDisposable] for that view.
 *
 * @property view The view associated with the effect.
 */
class KeepScreenOnEffect(private val view: View) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Set when the effect starts; Compose runs the returned KeepScreenOnDisposable when the
        // effect leaves or its keys change.
        view.keepScreenOn = true
        return KeepScreenOnDisposable(view)
    }
}
