/*
 * Row content that draws one VDSButton labelled "Submit" on the given surface, with its modifier
 * built by o1_2.a from the row scope, Modifier and 1.0F, and its click going to the
 * SubmitClickAction.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.o1_2
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer as n_2

class SubmitButtonGroupContent(
    onClick: SubmitClickAction,
    val surface: Surface
 ) :
    (androidx.compose.foundation.layout.RowScope, n_2?, Int) -> Unit {
    /**
     * This assignment compiles only if SubmitClickAction is a () -> Unit, which VDSButton then
     * receives as onClick.
     */
    val onClick: () -> Unit = onClick

    override fun invoke(
        scope: androidx.compose.foundation.layout.RowScope,
        composer: n_2?,
        changed: Int
    ) {
        composer.runComposable {
            VDSButton(
                onClick = onClick,
                modifier = o1_2.a(scope, Modifier, 1.0F),
                surface = surface,
                label = "Submit"
            )
        }
    }
}
