package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ConnectingEquipmentImage {
    @Composable
    operator fun invoke(){
        GifImage(modifier = androidx.compose.foundation.layout.t1_2.c(Modifier, 0.9f), gifData = "https://media.example/is/content/Media/loader_connecting_equipment")
    }
}
