package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import coil.compose.AsyncImage
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

object PairingSuccessImage : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // Spans 90% of the available width; Fit scales the image while keeping its aspect ratio.
        AsyncImage(
            "https://images.example/is/image/SS_equipment_connection_complete?scl=1",
            "BLE pairing successful",
            Modifier
                .fillMaxWidth(.9f),
            contentScale = ContentScale.Fit
        )
    }
}
