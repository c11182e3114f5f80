@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.google.android.gms.internal.mlkit_common.w_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.dorrotro.android.client.appsdk.adaptive.signup.j_2
import com.cybemex.dione.newInstall.data.model.PollSpeedTestDto
import com.cybemex.dione.vds.R
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.core.VDSSurface
import com.cybemex.dione.vds.core.VDSTextLink
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * Composables for the speed test results screen and its action buttons.
 */
object SpeedTestUi {

    @JvmStatic
    fun SpeedTestResultsContent(
        uiState: ScreenState,
        resultsData: List<SpeedTestResult>,
        onInfoLinkClick: InfoLinkClick,
        onPrimaryButtonClick: PrimaryButtonClick,
        onSecondaryButtonClick: SecondaryButtonClick,
        onTextLinkClick: TextLinkClick,
        surface: Surface,
        modifier: androidx.compose.ui.Modifier,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        val impl = composer as ComposerImpl

        var visibilityState = android.support.v4.media.session.a_2.h(impl, -1471366698, -1381857104)
        val empty = androidx.compose.runtime.Composer.Empty
        // On the first pass the slot holds the androidx.compose.runtime.Composer.Empty sentinel, so a holder starting at true is
        // created and given to l0. Later passes reuse the stored holder.
        if (visibilityState === empty) {
            visibilityState = w_2.j(true)
            impl.updateRememberedValue(visibilityState)
        }
        val isImageFullyVisible = visibilityState as androidx.compose.runtime.MutableState
        impl.endReplaceableGroup()

        val scrollState: LazyListState = androidx.compose.foundation.lazy.j0_2.a(impl)

        VDSSurface(
            surface,
            null,
            surface.getSurfaceColor_0d7_KjU(),
            0L,
            null,
            null,
            null,
            w_2.c(
                impl,
                129290330,
                SpeedTestResultsSurfaceContent(
                    modifier,
                    scrollState,
                    onPrimaryButtonClick,
                    onSecondaryButtonClick,
                    onTextLinkClick,
                    surface,
                    resultsData,
                    onInfoLinkClick,
                    isImageFullyVisible
                )
            ),
            impl,
            ((changed shr 18) and 0xe) or 0xc00000,
            122
        )

        // The value is read here so that p0_2.e below receives the current visibility together
        // with the tracker.
        val isVisible = isImageFullyVisible.value as Boolean
        impl.startReplaceableGroup(-1381853215)
        val scrollChanged = impl.changed(scrollState)
        var scrollListener = impl.rememberedValue()
        // Recreated whenever the scroll state changes
        if (scrollChanged || scrollListener === empty) {
            // The tracker gets the same holder that SpeedTestResultsSurfaceContent received, so
            // both share one visibility value.
            scrollListener = ScrollStateTracker(scrollState, isImageFullyVisible, null)
            impl.updateRememberedValue(scrollListener)
        }
        val effect = scrollListener as Function2<*, *, *>
        impl.endReplaceableGroup()
        k1.p0_2.e(isVisible, effect, impl)

        val endRestartGroup = impl.endRestartGroup()
        // When y() returns null, no restart lambda is stored. Otherwise the lambda captures every
        // argument, including the original changed.
        if (endRestartGroup != null) {
            endRestartGroup.d = ScreenContentComposable(
                uiState,
                resultsData,
                onInfoLinkClick,
                onPrimaryButtonClick,
                onSecondaryButtonClick,
                onTextLinkClick,
                surface,
                modifier,
                changed
            )
        }
    }

    // Shows the speed test results built from the latest polled download, upload and latency values.
    @JvmStatic
    fun SpeedTestScreen(viewModel: SpeedTestViewModel, surface: Surface, composer: androidx.compose.runtime.Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1295979169)
        val lifecycleOwner = impl.consume(LocalLifecycleOwner) as androidx.lifecycle.LifecycleOwner
        val uiState = jq.o0_2.h(viewModel.uiState, impl)
        val pollState = jq.o0_2.h(viewModel.pollResult, impl)
        // Whole-number part of each value with its unit; only the unit while nothing was polled
        val d = (pollState.value as PollSpeedTestDto?)?.downloadSpeedMbps
            ?.let { x0_2.e(it.substringBefore(".", it), " Mbps") } ?: " Mbps"
        val u = (pollState.value as PollSpeedTestDto?)?.uploadSpeedMbps
            ?.let { x0_2.e(it.substringBefore(".", it), " Mbps") } ?: " Mbps"
        val l = (pollState.value as PollSpeedTestDto?)?.latencyMs
            ?.let { x0_2.e(it.substringBefore(".", it), " ms") } ?: " ms"
        // The order is fixed: download, upload, latency.
        val results = listOf(
            SpeedTestResult(R.drawable.speedtest_download, "Download speed", d),
            SpeedTestResult(R.drawable.speedtest_upload, "Upload speed", u),
            SpeedTestResult(R.drawable.speedtest_latency, "Latency time", l)
        )
        // Keyed on lifecycleOwner. The observer receives both the owner and the view model.
        k1.p0_2.c(lifecycleOwner, LifecycleObserverEffect(lifecycleOwner, viewModel), impl)
        val resolvedUiState = uiState.value as ScreenState
        // Shifting changed left by 15 and masking with 0x380000 moves bits 4–6 into bits 19–21.
        // For example, 0x30 becomes 0x180000. SpeedTestResultsContent then shifts these bits down
        // again for VDSSurface.
        SpeedTestResultsContent(
            resolvedUiState,
            results,
            InfoLinkClick(viewModel),
            PrimaryButtonClick(viewModel),
            SecondaryButtonClick(viewModel),
            TextLinkClick(viewModel),
            surface,
            androidx.compose.foundation.layout.c_2.s(
                androidx.compose.foundation.layout.t1_2.c(androidx.compose.ui.p_2.D0, 1.0f),
                VDSTheme.spaceIn(impl).x4,
                0.0f,
                2
            ),
            impl,
            (changed shl 15) and 0x380000
        )
        val endRestartGroup = impl.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.d = SpeedTestScreenRestart(viewModel, surface, changed)
        }
    }

    @JvmStatic
    fun SpeedTestActionButtons(
        onPrimaryButtonClick: PrimaryButtonClick,
        onSecondaryButtonClick: SecondaryButtonClick,
        onTextLinkClick: TextLinkClick,
        surface: Surface,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1680009990)

        // Marks each argument as changed or unchanged unless the caller already did
        var dirty = if ((changed and 0xe) == 0) {
            (if (impl.changedInstance(onPrimaryButtonClick)) 4 else 2) or changed
        } else {
            changed
        }
        // Each argument owns three bits: 0xe for the primary click, 0x70 for the secondary click,
        // 0x380 for the text link and 0x1c00 for surface.
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (impl.changedInstance(onSecondaryButtonClick)) 32 else 16
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or if (impl.changedInstance(onTextLinkClick)) 256 else 128
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (impl.changed(surface)) 2048 else 1024
        }

        // 0x16db covers bits 0, 1, 3, 4, 6, 7, 9, 10 and 12. 1170 (0x492) is bits 1, 4, 7 and 10,
        // the lower flag of each of the four argument fields.
        if ((dirty and 0x16db) == 1170 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            val alignment = androidx.compose.ui.c_2.n
            val defaultArrangement = androidx.compose.foundation.layout.o_2.a
            val theme = VDSTheme.INSTANCE
            val stable = 0
            val spacing = androidx.compose.foundation.layout.o_2.g(VDSTheme.spaceIn(impl).x4)
            val modifier = androidx.compose.ui.p_2.D0
            val fillModifier = androidx.compose.foundation.layout.t1_2.d(modifier, 1.0f)
            impl.startReplaceableGroup(-483455358)
            val measurePolicy = androidx.compose.foundation.layout.c0_2.a(spacing, alignment, impl)
            impl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap
            val nodeCompanion = androidx.compose.ui.node.n_2.F0
            val nodeConstructor = androidx.compose.ui.node.m_2.b
            val materializer = androidx.compose.ui.layout.a0_2.l(fillModifier)
            // Any other result of C() ends in a NullPointerException after j_2.r(), before any
            // node is started.
            if (impl.applier !is k1.d_2) {
                j_2.r()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeConstructor)
            } else {
                impl.useNode()
            }
            val setHash = ComposeNodeSetup.setMeasurePolicyAndLocals(nodeCompanion, impl, measurePolicy, impl, localMap)
            // The hash is rewritten when M is set or when P() differs from the compositeKeyHash
            // read before the node began.
            if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                CompositeKeyHashSetup.updateCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setHash)
            }
            impl.runComposable { MaterializerSetup.applyMaterializer(0, materializer, k1.g2_2(impl)) }
            impl.runComposable {
                VDSButtonGroup(
                    primaryButton = w_2.c(impl, 1600053082, FinishSetupButtonContent(onPrimaryButtonClick, surface)) as @Composable RowScope.() -> Unit,
                    secondaryButton = w_2.c(impl, -405437797, TrySpotButtonGroupLambda(onSecondaryButtonClick, surface)) as @Composable RowScope.() -> Unit
                )
            }
            impl.startReplaceableGroup(-72228183)
            // True only when the 0x380 field holds exactly 256. Then a new VoidCallbackAdapter
            // replaces the stored one; otherwise the stored adapter is reused.
            val textLinkChanged = (dirty and 0x380) == 256
            var onClick = impl.rememberedValue()
            if (textLinkChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                onClick = VoidCallbackAdapter(onTextLinkClick)
                impl.updateRememberedValue(onClick)
            }
            val textLinkClick = onClick as Function0<*>
            impl.endReplaceableGroup()

            impl.runComposable {
                VDSTextLink(
                    onClick = textLinkClick,
                    label = "Run speed test again"
                )
            }
            androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.t1_2.e(modifier, VDSTheme.spaceIn(impl).x4),
                impl
            )
            bb.a_2.s(impl, false, true, false, false)
        }

        val scopeUnsafe = impl.endRestartGroup()
        if (scopeUnsafe != null) {
            // The restart lambda is given the caller's changed, not dirty.
            scopeUnsafe.d = FinishSetupHandlerContent(
                onPrimaryButtonClick,
                onSecondaryButtonClick,
                onTextLinkClick,
                surface,
                changed
            )
        }
    }
}
