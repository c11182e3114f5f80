/*
 * Draws a full-width "Continue" VDSButton whose click runs NavigateAction2 for the setup view
 * model; its modifier is built by c_2.s from fillMaxWidth and VDSTheme.space.x4, with 0f and 2 as
 * the other arguments.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.foundation.layout.fillMaxWidth

class ContinueButtonContent3(
    private val model: SetupViewModel,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
    VDSButton(
        onClick = NavigateAction2(model),
        modifier = androidx.compose.foundation.layout.c_2.s(
            Modifier.fillMaxWidth(1f),
            VDSTheme.space.x4.value,
            0f,
            2
        ),
        label = "Continue"
    )
  }
}
