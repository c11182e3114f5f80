/*
 * Runs a three-argument composable content function with the scope, the composer and the changed
 * flags. Only after that call returns does it open a replaceable group under the key, which the
 * caller must close.
 */
package com.cybemex.dione;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

public abstract class ComposableInvoker {
    public static void invokeComposable(int changed,
                                        Function3 screenContent,
                                        Object scope, androidx.compose.runtime.Composer composer, int key) {
        screenContent.invoke(scope, composer, changed);
        ((ComposerImpl) composer).startReplaceableGroup(key);
    }
}
