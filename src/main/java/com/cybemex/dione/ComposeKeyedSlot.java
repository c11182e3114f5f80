/*
 * Stores the boxed key as the composer's current remembered value, then calls the composer's apply
 * with the boxed changed flags and the content lambda. The composer must be a ComposerImpl, or the
 * cast fails.
 */
package com.cybemex.dione;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public abstract class ComposeKeyedSlot {
    public static void setKeyedContent(int key, Composer composer, int changed, Function2 content) {
        Integer boxedKey = Integer.valueOf(key);
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.updateRememberedValue(boxedKey);
        composerImpl.apply(Integer.valueOf(changed), content);
    }
}
