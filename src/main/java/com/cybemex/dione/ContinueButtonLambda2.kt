/*
 * Composable lambda that passes c5_2.b a centred, emphasized "Continue" label in the theme's
 * information-on-light colour. Its full-width modifier goes through q_2.h together with a
 * remembered RunCallbackAction for onContinue and then gets 16 dp padding. Because the action is
 * remembered, recompositions reuse the same object until the callback changes.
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
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import q2.FontWeight
import androidx.compose.ui.text.style.TextAlign

class ContinueButtonLambda2(val onContinue: ClickCallback) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
	override operator fun invoke(composer: Composer, flags: Int) {
		if ((flags and 0xb) == 2 && (composer as ComposerImpl).skipping) {
			(composer as ComposerImpl).skipToGroupEnd()
		} else {
			val weight = FontWeight.emphasized
			val modifier = Modifier.fillMaxWidth()
			val impl = composer as ComposerImpl
			// The replaceable group keeps the changed check and the remembered slot at a fixed
			// position, and it must be closed before c5_2.b is called.
			impl.startReplaceableGroup(1474607235)
			val changed = impl.changed(onContinue)
			var onClick = impl.rememberedValue()
			// Remember the click handler until the callback changes
			if (changed || onClick === androidx.compose.runtime.Composer.Empty) {
				// A new RunCallbackAction is built only when onContinue differs or nothing is
				// stored yet.
				onClick = RunCallbackAction(onContinue)
				impl.updateRememberedValue(onClick)
			}
			// The remembered slot is untyped, so the stored RunCallbackAction is cast back to a
			// function here.
			val click = onClick as Function0<*>
			impl.endReplaceableGroup()
			c5_2.b(
				"Continue",
				q_2.h(modifier, click).padding(16.dp),
				VDSTheme.colorsIn(impl).feedback.informationOnLight.value.toLong(),
				0L, null, weight, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, impl, 196614, 0,
				130520
			)
		}
	}
}
