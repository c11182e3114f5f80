package com.cybemex.dione;

import android.view.View;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import runtime.EffectHandler;
import runtime.ScopeUpdate;

import kotlin.Unit;

public abstract class ProvideViewHost {
    public static final void ProvideViewHost(Composer composer, int changed) {
        View view;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.a0(715247460);
        if(changed == 0 && composerImpl.G()) {
            composerImpl.U();
        }
        else {
            view = (View)composerImpl.o(AndroidCompositionLocals_androidKt.getLocalView());
            EffectHandler.disposableEffect(Unit.INSTANCE, new KeepScreenOnEffect(view), composerImpl);
        }
        ScopeUpdate scopeUpdate = composerImpl.y();
        if(scopeUpdate != null) {
            scopeUpdate.updateBlock = new SimpleComposeLambda(changed);
        }
    }
}
