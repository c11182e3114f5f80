/*
 * Shows a full-width title tile on the given surface with x4 horizontal theme padding and no
 * background image. Its subtitle and title are KeyRegistryF lambdas cast to composable function
 * types; a lambda of another type fails the cast at runtime.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

@Composable
internal fun SurfaceTitleComposable(surface: Surface) {
    VDSTitleLookup(surface, Modifier
        .fillMaxWidth()
        .padding(horizontal = VDSTheme.space.x4), subtitle = KeyRegistryF.internetSpeedPreviewContent as @Composable () -> Unit, tilelet = true, hasBackgroundImage = false, title = KeyRegistryF.connectionSuccessLambda as @Composable ColumnScope.() -> Unit)
}
