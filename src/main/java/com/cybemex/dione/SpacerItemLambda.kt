/*
 * Lazy-list item content that places one Spacer, whose modifier comes from
 * PaddingModifiers.paddingWithSpace applied to the VDS theme and a plain Modifier.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

object SpacerItemLambda {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(
            modifier = PaddingModifiers.paddingWithSpace(
                VDSTheme,
                Modifier
            )
        )
    }
}
