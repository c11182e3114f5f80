/*
 * Composable function object that shows one fixed line of help text through Text inside
 * composer.runComposable.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal object HelpTextComposable : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Text(text = "If not, we'll help you get started.")
    }
}
