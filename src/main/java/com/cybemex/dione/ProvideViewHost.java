/*
 * A composable that reads the current Android View from composition locals and starts a
 * KeepScreenOnEffect disposable effect for it. The effect is keyed on Unit, so Compose creates it
 * once when the function enters composition and disposes it when the function leaves.
 */
package com.cybemex.dione;

import android.view.View;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

public abstract class ProvideViewHost {
    public static final void ProvideViewHost(Composer composer, int changed) {
        View view;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(715247460);
        // When the caller reports no changes and the composer is skipping, the body is skipped and
        // the existing effect stays in place.
        if(changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            view = (View)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
            EffectsKt.DisposableEffect(Unit.INSTANCE, new KeepScreenOnEffect(view), composerImpl, 0);
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if(scopeUpdate != null) {
            // Registers a restart lambda that carries the same changed flags, so Compose can rerun
            // this function when it is invalidated.
            scopeUpdate.updateScope(new SimpleComposeLambda(changed));
        }
    }
}
