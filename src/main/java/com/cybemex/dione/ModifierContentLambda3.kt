/*
 * A composable content lambda that shows WifiConnectingAnimation with the stored modifier inside
 * LoweredContent, using the given composer.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ModifierContentLambda3(private val modifier: Modifier) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        LoweredContent.invoke(composer) {
            WifiConnectingAnimation(modifier)
        }
    }
}
