/*
 * A composable function object that, when invoked with a composer, emits the fixed text "Let’s
 * continue without connecting.".
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ContinueWithoutConnectingTitle : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Text("Let’s continue without connecting.")
    }
}
