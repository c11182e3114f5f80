/*
 * Renders the setup screen body for the current AnimatedUiState and skips recomposition when the
 * state is unchanged. DefaultScreenState shows only the surface background. SuccessResult sends
 * one analytics event with the setup start time and may start a fetch on setupViewModel. It then
 * shows a header screen whose texts and image come from params, with fallbacks chosen by
 * isTelviLia and is5gHome. Any other state shows ErrorVisibilityLambda content inside a fading
 * AnimatedVisibility.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_common.w_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.cybemex.dione.newInstall.data.AttributeItem
import com.cybemex.dione.vds.utils.Surface
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.background

class SetupStateContent(
    private val surface: Surface,
    private val params: Map<String, String>,
    private val viewModel: SpeedTestViewModel,
    private val setupViewModel: BleViewModel,
    private val isTelviLia: Boolean,
    private val is5gHome: Boolean
) : Lambda<Unit>(3), Function3<AnimatedUiState, Composer, Int, Unit> {
    override fun invoke(
        animatedUIState: AnimatedUiState,
        composer: Composer,
        changed: Int
    ) {
        var flags = changed
        // When the caller gave no change bits for the state, the composer is asked instead: 4
        // means changed and 2 means unchanged.
        if ((changed and 0xe) == 0) {
            flags = changed or (if ((composer as ComposerImpl).changed(animatedUIState)) 4 else 2)
        }
        // Skips only when the masked flags equal 18. For example, changed = 16 with an unchanged
        // state gives 18 and may skip, while changed = 0 gives 2 and recomposes.
        if ((flags and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else if (animatedUIState is DefaultScreenState) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(-276664555)
            composerImpl.runComposable { SurfaceBackground(surface, currentComposer, 0) }
            composerImpl.endReplaceableGroup()
        } else {
            val shape = androidx.compose.ui.graphics.RectangleShape
            // Each branch opens its own replaceable group with a distinct key, so switching state
            // replaces the earlier branch's slots.
            when (animatedUIState) {
                is SuccessResult -> {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-276664418)
                    composerImpl.startReplaceableGroup(-276664418)
                    // Runs only on first composition
                    if (composerImpl.rememberedValue() == Composer.Empty) {
                        // The timestamp uses Locale.US and the device's default time zone, with a
                        // 24-hour zero-padded clock.
                        val analyticsTimestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().time)
                        viewModel.sendAnalyticsEvent(
                            "processStep" to "BirthCertificateUpdates",
                            "attributeList" to listOf(
                                AttributeItem("SetupStartTime", analyticsTimestamp)
                            )
                        )
                        // The fetch is handed to i9_2.m together with setupViewModel's scope and
                        // dispatcher, and only when the BLE flow is enabled.
                        if (setupViewModel.isBleFlowEnabled()) {
                            i9_2.m(
                                setupViewModel.viewModelScope,
                                setupViewModel.dispatcher,
                                null,
                                { FetchWithParamsJob(setupViewModel).invokeSuspend() },
                                2
                            )
                        }
                        // Storing Unit makes the remembered value non-empty, so the analytics
                        // event and fetch are not repeated on later recompositions.
                        composerImpl.updateRememberedValue(Unit)
                    }
                    // Closes both groups opened above; the start and end calls must stay paired.
                    composerImpl.endReplaceableGroup()
                    composerImpl.endReplaceableGroup()
                    // isTelviLia wins even when is5gHome is also true and ignores params. For
                    // example, is5gHome with no "text1" entry gives the 5G Home welcome.
                    val text1 = when {
                        isTelviLia -> "Welcome back to Wi-Fi Backup setup."
                        is5gHome -> params["text1"] ?: "Welcome back to 5G Home setup."
                        else -> params["text1"] ?: "Welcome to Acme Home Internet."
                    }
                    // With is5gHome the subtitle defaults to an empty string when params has no
                    // "text2".
                    val text2 = if (is5gHome) params["text2"]
                        ?: ""
                    else
                        params["text2"]
                            ?: "We’ll get you set up in just a few simple steps."
                    // A "image1" entry in params overrides the default image address.
                    val imageUrl = params["image1"]
                        ?: "https://images.acme.example/is/image/AcmeWireless/Titan4_SS_lifestyle_vertical?scl=1"

                    val scrollBehavior = ContentState(true)
                    val modifier = androidx.compose.ui.Modifier.fillMaxSize(1.0f).background(surface.surfaceColor, shape)
                    // The modal content is keyed by -688676450 and later cast to a BoxScope
                    // composable for the header.
                    val screenContent = w_2.c(composerImpl, -688676450, FullscreenModalContent(isTelviLia, viewModel, is5gHome))

                    // Each destination chosen in the header is cast to NavDestination and handed
                    // to a new NavigateToDestinationAction.
                    composerImpl.runComposable { TeaserLayout.HeaderScreen(screenContent as @Composable BoxScope.() -> Unit, { NavigateToDestinationAction(viewModel)(it as NavDestination) }, surface, scrollBehavior, imageUrl, NoOpLambda2, modifier, null, text1, text2) }
                }

                else -> {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-276664237)
                    val modifier = androidx.compose.ui.Modifier.fillMaxSize(1.0f).background(surface.surfaceColor, shape)
                    composerImpl.runComposable {
                        AnimatedVisibility(true, modifier, fadeIn(), fadeOut()) { ErrorVisibilityLambda(viewModel)(this) }
                    }
                    composerImpl.endReplaceableGroup()
                }
            }
        }
    }
}
