/*
 * Shows the gateway-found step by handing k2_2.a a remote asset address, a fixed label and sizing
 * settings.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.google.android.gms.internal.mlkit_vision_barcode.k2_2

object BleGatewayFoundContent {
    @Composable
    operator fun invoke() {


        k2_2.a(

            "https://cdn.example/is/image/Assets/Titan4_SS_BLE_GatewayFound?scl=1",
            "BLE Gateway found",
            Modifier.fillMaxWidth(0.9f), ContentScale.FillWidth
        )

    }
}
