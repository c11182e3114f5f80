package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Lambda for title text in top bar
object TitleTextLambda2 : Function3<String, Composer, Int, Unit> {
    override fun invoke(titleAnimated: String, composer: Composer, changed: Int) = composer.runComposable { Text(titleAnimated) }
}
