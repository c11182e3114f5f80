/*
 * Composable screen that first remembers a state created from IdleState. It registers
 * AnalyticsStartEffect as a disposable effect keyed on the current lifecycle owner. It then fills
 * the screen with ImageTitleButtonScreen, using the retry image from KeyRegistryV, a
 * TitleLookupContent5 title and a ButtonGroupLambda3 action. Finally it registers
 * SurfaceScreenLambda4 so the composer can rerun it with the same arguments.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.Composable
import android.support.v4.media.session.a_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun showVideoTranscriptHost(
	viewModel: SpeedTestViewModel,
	surface: Surface,
	composer: Composer?,
	changed: Int
) {
	val impl = composer as ComposerImpl
	var stateValue = a_2.h(impl, 1012729889, 502840285)
	// Composer.Empty marks a first composition. The new state is stored so that later passes get
	// the same instance.
	if (stateValue === Composer.Empty) {
		stateValue = w_2.j(IdleState)
		impl.updateRememberedValue(stateValue)
	}
	val connState = stateValue as MutableState<*>
	impl.endReplaceableGroup()
	val lifecycleOwner = impl.consume(LocalLifecycleOwner) as LifecycleOwner
	// When the lifecycle owner changes, the effect is disposed and started again for the new
	// owner.
	impl.runComposable { DisposableEffect(lifecycleOwner, AnalyticsStartEffect(lifecycleOwner, viewModel)) }

	val modifier = Modifier.fillMaxSize(1.0f)
	impl.runComposable {
	    ImageTitleButtonScreen(
	        image = KeyRegistryV.bleRetryImageContent as @Composable () -> Unit,
	        modifier = modifier,
	        title = w_2.c(impl, 823444438, TitleLookupContent5(surface)) as @Composable () -> Unit,
	        action = w_2.c(impl, -2132759435, ButtonGroupLambda3(surface, viewModel)) as @Composable () -> Unit
	    )
	}
	impl.endRestartGroup()?.updateScope(SurfaceScreenLambda4(viewModel, surface, changed))
}
