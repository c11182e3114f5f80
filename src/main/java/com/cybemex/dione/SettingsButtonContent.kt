/*
 * Composable content lambda that draws a centered "Go to settings" text. The text uses the theme's
 * information-on-light feedback color and the link font weight. Its modifier comes from q_2.h,
 * given a full-width modifier and a remembered SettingsClickAction, and is then padded by 16 dp.
 * The click action is cached in a replaceable group that is compared against onGoToSettings, so
 * recompositions reuse it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.q_2
import androidx.compose.material3.c5_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import fonts.FontWeights
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign

class SettingsButtonContent(onGoToSettings: OpenSettingsAction) : (Any?, Any?) -> Any? {
    @JvmField
    val onGoToSettings: Function0<*> = onGoToSettings

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val n_ = p1 as Composer
        val current = (p2 as Number).toInt()

        // When the bits masked by 0xb equal 2 and the composer is skipping, the group is skipped and no link is emitted.
        if ((current and 0xb) == 2 && (n_ as ComposerImpl).skipping) {
            n_.skipToGroupEnd()
        } else {
            val weight = FontWeights.linkWeight
            val modifier = Modifier.fillMaxWidth()
            val composerImpl = n_ as ComposerImpl
            // The remembered slot must be read and written between this start and the matching
            // endReplaceableGroup, so that every recomposition finds the same slot. The group key
            // must stay fixed.
            composerImpl.startReplaceableGroup(1474607724)
            val callbackChanged = composerImpl.changed(onGoToSettings)
            var clickValue = composerImpl.rememberedValue()
            // Rebuild the click action only when the callback changed
            if (callbackChanged || clickValue === Composer.Empty) {
                clickValue = SettingsClickAction(onGoToSettings as OpenSettingsAction)
                // On first composition the slot is Composer.Empty, so the action is created then.
                // Later passes with an unchanged callback reuse the stored instance.
                composerImpl.updateRememberedValue(clickValue)
            }
            val onClick = clickValue as Function0<*>
            composerImpl.endReplaceableGroup()

            c5_2.b(
                "Go to settings",
                q_2.h(modifier, onClick).padding(16.dp),
                VDSTheme.colorsIn(composerImpl).feedback.informationOnLight.value.toLong(),
                0L,
                null,
                weight,
                null,
                0L,
                null,
                TextAlign.Center,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composerImpl,
                196614,
                0,
                130520
            )
        }

        return Unit
    }
}
