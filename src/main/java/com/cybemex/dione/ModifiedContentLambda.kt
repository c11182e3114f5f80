/*
 * Captures a modifier, a label and a callback so that showWelcomeVideo can be passed as a
 * (Composer, Int) content function, drawn through LoweredContent; changedFlags is stored but not
 * passed on.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ModifiedContentLambda(
    private val modifier: Modifier,
    private val label: String,
    private val callback: () -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        LoweredContent.invoke(composer) {
            showWelcomeVideo(modifier, label, callback)
        }
    }
}
