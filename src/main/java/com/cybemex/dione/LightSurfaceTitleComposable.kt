/*
 * Shows a full-width title tile on the light surface with x4 horizontal theme padding and no
 * background image. The texts map feeds both the BluetoothHintContent content and the
 * BluetoothPairingTitleLambda title.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

@Composable
internal fun LightSurfaceTitleComposable(texts: Map<String, String>) {
    VDSTitleLookup(Surface.Light, Modifier
        .fillMaxWidth()
        .padding(horizontal = VDSTheme.space.x4), null, { BluetoothHintContent(texts) }, tilelet = true, hasBackgroundImage = false, title = { BluetoothPairingTitleLambda(texts) })
}
