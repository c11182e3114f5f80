/*
 * Composable content lambda that draws a "Continue" VDSButton. Its click is a NavigateAction3
 * wrapping the held SetupViewModel. Its modifier passes a full-width modifier and theme spacing x4
 * through c_2.s.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

class ContinueButtonContent5(@JvmField val onContinue: SetupViewModel) : (Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val n_ = arg1 as Composer
        val i = (arg2 as Number).toInt()

        // Example: i = 2 masks to 2 and is skipped when the composer is skipping. i = 3 masks to
        // 3, so the button is always drawn.
        if ((i and 0xb) == 2 && n_.skipping) {
            n_.skipToGroupEnd()
        } else {
            n_.runComposable {
                VDSButton(
                    onClick = NavigateAction3(onContinue),
                    modifier = c_2.s(Modifier.fillMaxWidth(1.0f), VDSTheme.spaceIn(n_).x4, 0f, 2),
                    label = "Continue"
                )
            }
        }

        return Unit
    }
}
