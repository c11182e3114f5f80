/*
 * A single shared object that renders the pairing-success picture through a raw (Composer, Int)
 * call, running its body inside runComposable.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import coil.compose.AsyncImage
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.Composer

object PairingSuccessImage : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {

        // Coil loads the picture asynchronously from a remote address and scales it to fit 90% of
        // the available width without cropping.
        AsyncImage(
            "https://images.example/is/image/SS_equipment_connection_complete?scl=1",
            "BLE pairing successful",
            Modifier
                .fillMaxWidth(.9f),
            contentScale = ContentScale.Fit
        )
    }
}
