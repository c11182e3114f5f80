@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.t1_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.p_2
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner as y_2
import com.google.android.gms.internal.mlkit_common.w_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.cybemex.dione.common.TokenInfo
import com.cybemex.dione.vds.core.VDSSurface_njYn8yo
import com.cybemex.dione.vds.utils.Surface
import jq.collectAsState
import androidx.compose.runtime.Composer
import k1.DisposableEffect

/**
 * Welcome screen
 */
fun WelcomeScreen(
    viewModel: AnalyticsViewModel,
    bleViewModel: BleViewModel,
    surface: Surface,
    label: String?,
    composer: Composer?,
    changed: Int
) {
    // The remembered values below rely on this call order; reordering the groups shifts which
    // stored value each read gets.
    val impl = composer as ComposerImpl
    impl.startRestartGroup(211890897)
    val state = x0_2.p(viewModel.sessionState, impl)
    val dynamicUIState = x0_2.p(viewModel.initSessionState, impl)
    val theme = collectAsState(viewModel.isFlowActiveFlow, impl)
    impl.startReplaceableGroup(-1197449075)
    var flowValue = impl.rememberedValue()
    val empty = androidx.compose.runtime.Composer.Empty
    // flow is computed once on first composition, so a later change to viewModel.flow is not
    // picked up.
    if (flowValue === empty) {
        flowValue = viewModel.flow == "resumeSetup"
        impl.updateRememberedValue(flowValue)
    }
    val flow = flowValue as Boolean
    impl.endReplaceableGroup()
    val lifecycleOwner = impl.consume(LocalLifecycleOwner) as y_2
    val command = findCommand(label)
    val flowActive = theme.value as Boolean
    impl.startReplaceableGroup(-1197448905)
    // The content map is rebuilt only when the flow-active value changes, or on first use.
    val flowActiveChanged = impl.changed(flowActive)
    var mapValue = impl.rememberedValue()
    if (flowActiveChanged || mapValue === empty) {
        mapValue = getContentMap(viewModel, command?.crossPlatformId)
        impl.updateRememberedValue(mapValue)
    }
    val contentMap = mapValue as Map<String, Any>
    // resumeViaTelviLia is computed once and then reused on every recomposition.
    var resumeValue = nextRememberedValue(impl, -1197448779)
    if (resumeValue === empty) {
        var resume = false
        if (viewModel.isTelviLia()) {
            // With no token info or no session id, resume stays false.
            val sessionId = (viewModel.session.tokenInfo?.d() as TokenInfo?)?.sessionId
            if (sessionId != null) {
                var prefs = PreferenceStore.instance
                // The shared PreferenceStore is created on first use and stored for later calls.
                if (prefs == null) {
                    prefs = PreferenceStore(viewModel.application)
                    PreferenceStore.instance = prefs
                }
                // Resume only when a different session was saved for the Wi-Fi backup setup
                val savedSessionId = getPref(prefs, "telviLiaResumeSetupSessionId")
                // A blank saved id means no prior setup was recorded, so resume stays false.
                if (!savedSessionId.isBlank()) {
                    // The hash input is the decimal text of sessionId.hashCode(); a hash code of
                    // -42 becomes "-42".
                    resume = getDeviceHash(viewModel.application, sessionId.hashCode().toString()) != savedSessionId
                }
            }
        }
        resumeValue = resume
        impl.updateRememberedValue(resumeValue)
    }
    val resumeViaTelviLia = resumeValue as Boolean
    impl.endReplaceableGroup()

    // Keyed on lifecycleOwner, so the effect is disposed and rerun when the owner changes.
    DisposableEffect(lifecycleOwner, LifecycleObserverEffect(lifecycleOwner, viewModel, state), impl)

    // Content switches whenever dynamicUIState.value changes; "welcome UI state" is the label for
    // that transition.
    androidx.compose.animation.p_2.h(
        dynamicUIState.value,
        t1_2.d(p_2.D0, 1.0f),
        null,
        "welcome UI state",
        w_2.c(
            impl, 1607022053,
            SetupStateContent(surface, contentMap, viewModel, bleViewModel, resumeViaTelviLia, flow)
        ),
        impl, 27696, 4
    )
    // Registers a block that recomposes this screen with the same arguments.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = WelcomeScreenRecompose(viewModel, bleViewModel, surface, label, changed)
    }
}

fun SurfaceBackground(surface: Surface, composer: Composer?, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-90836619)
    // When the low changed bits are zero, dirty becomes 4 if surface changed, else 2.
    val dirty = if ((changed and 0xe) == 0) {
        (if (impl.changed(surface)) 4 else 2) or changed
    } else {
        changed
    }
    // Skipped only when surface is unchanged and G() holds.
    if ((dirty and 0xb) == 2 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        VDSSurface_njYn8yo(
            surface, null, surface.getSurfaceColor_0d7_KjU(), 0L, null, null, null,
            SurfaceLambdaCache.content, impl, (dirty and 0xe) or 0xc00000, 122
        )
    }
    // Registers a block that recomposes this function with the same arguments.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = SurfaceBackgroundRecompose(surface, changed)
    }
}
