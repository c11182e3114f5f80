/*
 * Serves as the DisposableEffectResult whose dispose() turns keep-screen-on off for the held View,
 * so the flag is cleared when the owning Compose effect is disposed.
 */
package com.cybemex.dione;

import android.view.View;
import androidx.compose.runtime.DisposableEffectResult;

public final class KeepScreenOnDisposable implements DisposableEffectResult {
    public final View view;

    public KeepScreenOnDisposable(View view) {
        this.view = view;
    }

    @Override
    public final void dispose() {
        view.setKeepScreenOn(false);
    }
}
