/*
 * Returns the modifier produced by PaddingModifiers.paddingWithSpace, passing the theme, composer,
 * changed flags and companion through unchanged.
 */
package com.cybemex.dione;

import androidx.compose.ui.Modifier;

import com.cybemex.dione.vds.designTokens.VDSTheme;

public abstract class DividerComposable {
    public static androidx.compose.ui.Modifier spacerModifier(VDSTheme theme, androidx.compose.runtime.Composer composer, int changed, Modifier.Companion companion) {
        return PaddingModifiers.INSTANCE.paddingWithSpace(theme, composer, changed, companion);
    }
}
