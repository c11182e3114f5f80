package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Lambda for title text in top bar
object TitleTextLambda2 {
    @Composable
    operator fun invoke(titleAnimated: String) { Text(titleAnimated) }
}
