/*
 * Composable lambda that shows a full-width button group for the antenna flow, its modifier
 * adjusted by c_2.s with the theme's x4 spacing. The continue button is always present, and a
 * try-again button appears only while attemptCount is at most one; both use the same
 * AntennaViewModel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package com.cybemex.dione

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class CompassContent(
    val attemptCount: Int,
    val navigator: AntennaViewModel
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
	override operator fun invoke(composer: Composer, flags: Int) {
    // Masked flags equal to 2 mean no argument changed, so with a skipping composer the whole
    // group is skipped instead of rebuilt.
    if ((flags and 0xb) == 2 && (composer as ComposerImpl).skipping) {
        (composer as ComposerImpl).skipToGroupEnd()
    } else {
        // The try-again button is only offered on the first attempts
        val tryAgain = if (attemptCount <= 1) w_2.c(composer, -1619795774, TryAgainButton(
            navigator
        )) else null
        val continueButton = w_2.c(composer, 590248265, ContinueButtonGroupLambda(navigator))
        val modifier = c_2.s(Modifier.fillMaxWidth(1.0f), VDSTheme.spaceIn(composer).x4, 0.0f, 2)
        composer.runComposable {
            // With attemptCount 2 or more, tryAgain is null, so the group gets only the continue
            // slot.
            VDSButtonGroup(
                modifier,
                continueButton as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
                tryAgain as (@androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit)?,
            )
        }
    }
}
}
