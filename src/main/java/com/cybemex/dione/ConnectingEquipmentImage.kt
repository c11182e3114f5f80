/*
 * Composable content that is called directly with a Composer and change flags. It shows the
 * connecting-equipment loader GIF, loaded from a remote address, at 90% of the available size.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxSize

object ConnectingEquipmentImage : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        GifImage(modifier = Modifier.fillMaxSize(0.9f), gifData = "https://media.example/is/content/Media/loader_connecting_equipment")
    }
}
