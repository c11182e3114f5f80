/*
 * Drives the welcome flow: WelcomeScreen collects view-model states, remembers three derived
 * values, installs a lifecycle-keyed effect and crossfades between UI states. SurfaceBackground
 * draws an empty surface in the surface's own colour and skips when the surface is unchanged. Both
 * functions register a restart lambda built from their arguments when their restart group closes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner as y_2
import com.google.android.gms.internal.mlkit_common.w_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.cybemex.dione.common.TokenInfo
import com.cybemex.dione.vds.core.VDSSurface
import com.cybemex.dione.vds.utils.Surface
import jq.collectAsState
import androidx.compose.runtime.Composer
import k1.DisposableEffect

/**
 * Welcome screen
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun WelcomeScreen(
    viewModel: AnalyticsViewModel,
    bleViewModel: BleViewModel,
    surface: Surface,
    label: String?,
    composer: Composer?,
    changed: Int
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(211890897)
    val state = x0_2.p(viewModel.sessionState, impl)
    val dynamicUIState = x0_2.p(viewModel.initSessionState, impl)
    val theme = collectAsState(viewModel.isFlowActiveFlow, impl)
    impl.startReplaceableGroup(-1197449075)
    var flowValue = impl.rememberedValue()
    val empty = androidx.compose.runtime.Composer.Empty
    if (flowValue === empty) {
        // This is read only on first composition: it is true only when the flow code is
        // resumeSetup, and later changes to the code are not re-read.
        flowValue = viewModel.flow.code == "resumeSetup"
        impl.updateRememberedValue(flowValue)
    }
    val flow = flowValue as Boolean
    impl.endReplaceableGroup()
    val lifecycleOwner = impl.consume(LocalLifecycleOwner) as y_2
    val command = findCommand(label)
    val flowActive = theme.value as Boolean
    impl.startReplaceableGroup(-1197448905)
    val flowActiveChanged = impl.changed(flowActive)
    var mapValue = impl.rememberedValue()
    // The content map is rebuilt only on first composition or when flowActive flips, for example
    // from false to true; command may be null, which gives a null crossPlatformId.
    if (flowActiveChanged || mapValue === empty) {
        mapValue = getContentMap(viewModel, command?.crossPlatformId)
        impl.updateRememberedValue(mapValue)
    }
    val contentMap = mapValue as Map<String, String>
    // resumeViaTelviLia is computed once and then reused on every recomposition.
    var resumeValue = ComposerGroups.nextRememberedValue(impl, -1197448779)
    if (resumeValue === empty) {
        var resume = false
        // resume stays false unless isTelviLia holds and the current token has a session id.
        if (viewModel.isTelviLia()) {
            val sessionId = (viewModel.session.tokenInfo.value as TokenInfo?)?.sessionId
            if (sessionId != null) {
                var prefs = ReflectiveSharedPreferences.instance
                // The shared preference store is created on first use and stored for later calls.
                if (prefs == null) {
                    prefs = ReflectiveSharedPreferences(viewModel.application)
                    ReflectiveSharedPreferences.instance = prefs
                }
                // Resume only when a different session was saved for the Wi-Fi backup setup
                val savedSessionId = with(PrefsUtil) { prefs.getPref("telviLiaResumeSetupSessionId") }
                if (!savedSessionId.isBlank()) {
                    // For a session id whose hashCode is 12345, the string "12345" goes to
                    // getDeviceHash, and resume is true only if that result differs from the saved
                    // id.
                    resume = PrefsUtil.getDeviceHash(viewModel.application, sessionId.hashCode().toString()) != savedSessionId
                }
            }
        }
        resumeValue = resume
        impl.updateRememberedValue(resumeValue)
    }
    val resumeViaTelviLia = resumeValue as Boolean
    impl.endReplaceableGroup()

    // The effect is keyed on lifecycleOwner, so a new owner disposes the previous effect and
    // starts LifecycleObserverEffect again with the current state.
    DisposableEffect(lifecycleOwner, LifecycleObserverEffect(lifecycleOwner, viewModel, state), impl)

    impl.runComposable {
        androidx.compose.animation.Crossfade(
            dynamicUIState.value,
            Modifier.fillMaxWidth(1.0f),
            label = "welcome UI state",
            content = w_2.c(
                impl, 1607022053,
                SetupStateContent(surface, contentMap, viewModel, bleViewModel, resumeViaTelviLia, flow)
            ) as @androidx.compose.runtime.Composable (AnimatedUiState) -> Unit,
        )
    }
    // A null scope means nothing here needs restarting; otherwise ContentWrapper is registered
    // with the same arguments, and a null label becomes an empty string.
    impl.endRestartGroup()?.updateScope(ContentWrapper(viewModel, bleViewModel, surface, label ?: ""))
}

fun SurfaceBackground(surface: Surface, composer: Composer?, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-90836619)
    // If the caller left these bits at 0, surface is compared here, with 4 marking a change and 2
    // none; for example, changed 0 with the same surface gives dirty 2, which lets the check below
    // skip.
    val dirty = if ((changed and 0xe) == 0) {
        (if (impl.changed(surface)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.runComposable {
            VDSSurface(surface, containerColor = surface.surfaceColor, content = {})
        }
    }
    // The restart lambda receives the original changed value, not dirty.
    impl.endRestartGroup()?.updateScope(SurfaceLayoutContent(surface, changed))
}
