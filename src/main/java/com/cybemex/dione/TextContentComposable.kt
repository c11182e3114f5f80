/*
 * Composable content that shows a VideoPlayer for the given text string, ignoring the changed
 * flags it receives.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class TextContentComposable(private val text: String) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        p1.runComposable { VideoPlayer(text) }
    }


}
