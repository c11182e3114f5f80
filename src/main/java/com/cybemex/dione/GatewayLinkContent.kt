/*
 * Composable lambda object that places, inside LoweredContent, a LinkTextContent pointing at a
 * fixed media address.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object GatewayLinkContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        LoweredContent.invoke(composer) {
            // 0.9f makes the link span nine tenths of the available width.
            LinkTextContent(
                Modifier
                    .fillMaxWidth(0.9f),
                "https://media.example/is/content/assets/Titan4_SS_BLE_FindingGateway"
            )
        }
    }
}
