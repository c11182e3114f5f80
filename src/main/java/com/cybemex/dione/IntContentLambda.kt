/*
 * Composable content lambda that renders a video tile placeholder through LoweredContent; its int
 * argument is not read.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class IntContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, index: Int) {
        LoweredContent.invoke(p1) {
            VideoTilePlaceholder()
        }
    }
}
