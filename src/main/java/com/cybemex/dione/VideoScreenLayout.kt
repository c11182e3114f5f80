/*
 * Composes a screen as a box laid out with the resolved modifier, holding a child that w_2.c
 * builds from a remembered ScreenListContent. Each parameter has a three-bit slot in changed, and
 * slots are filled from composer comparisons into dirtyAll. dirtyAll decides whether the whole
 * call is skipped and whether the remembered content is rebuilt. A modifier, top content or list
 * state flagged as omitted in defaults is replaced before use. A ScreenContentRestart block is
 * registered so the composer can rerun the call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ComposerImpl
import com.google.crypto.tink.internal.w_2
import com.dorrotro.android.client.appsdk.adaptive.signup.j_2
import composables.ComposableContent
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.foundation.layout.fillMaxWidth

object VideoScreenLayout {

    @JvmStatic
    fun ScreenContent(
        uiState: ContentState,
        onNavButtonClick: Function1<*, *>,
        image: ComposableContent,
        modifier: androidx.compose.ui.Modifier?,
        title: ComposableContent,
        topContent: Function3<*, *, *, *>?,
        bottomContent: Function3<*, *, *, *>?,
        listState: LazyListState?,
        onBack: Function1<*, *>?,
        composer: UiComposer,
        changed: Int,
        defaults: Int,
    ) {
        var currentListState = listState
        var currentModifier = modifier
        var currentTopContent = topContent
        val impl = composer as ComposerImpl
        impl.startRestartGroup(2113661050)
        // Slots the caller left at zero are filled from the composer: uiState gets 4 when
        // impl.changed reports a difference and 2 when not. Slots the caller set are kept as
        // given.
        var dirty = if ((changed and 0xe) == 0) {
            (if (impl.changed(uiState)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.changedInstance(onNavButtonClick)) 32 else 16)
        }
        // The modifier slot is marked 0xc00 without comparing the modifier, and that slot is not
        // among the rebuild checks below.
        var dirtyAll = (if ((changed and 0x380) == 0) dirty or (if (impl.changedInstance(image)) 256 else 128) else dirty) or 0xc00
        if ((0xe000 and changed) == 0) {
            dirtyAll = dirtyAll or (if (impl.changedInstance(title)) 16384 else 8192)
        }
        // When topContent was omitted, its slot is marked 0x30000 without a comparison, and
        // topContent is later replaced by null.
        val topContentDefault = defaults and 0x20
        if (topContentDefault != 0) {
            dirtyAll = dirtyAll or 0x30000
        } else if ((0x70000 and changed) == 0) {
            dirtyAll = dirtyAll or (if (impl.changedInstance(topContent)) 131072 else 65536)
        }
        if ((changed and 0x380000) == 0) {
            dirtyAll = dirtyAll or (if (impl.changedInstance(bottomContent)) 1048576 else 524288)
        }
        // listState is never compared here. Its slot is set to 0x400000 when the caller left it
        // empty.
        if ((0x1c00000 and changed) == 0) {
            dirtyAll = dirtyAll or 0x400000
        }
        if ((changed and 0xe000000) == 0) {
            dirtyAll = dirtyAll or (if (impl.changedInstance(onBack)) 67108864 else 33554432)
        }
        // Skipping requires the masked bits to equal 38347922 (0x2492492). That means bit 0 is
        // clear and each slot holds the unchanged code set above (2, 16, 128, …). Any slot holding
        // a changed code (4, 32, 256, …) forces composition.
        if ((dirtyAll and 0xb6db6db) == 38347922 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            impl.startDefaults()
            val resolved: Int
            // When bit 0 of changed is set and the defaults are still valid, default handling is
            // skipped and the passed modifier, topContent and listState are used as given.
            if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                impl.skipToGroupEnd()
                // 0xfe3fffff clears bits 22 to 24, the listState slot, and keeps every other slot.
                resolved = dirtyAll and 0xfe3fffff.toInt()
            } else {
                // In this branch a modifier or listState that was not supplied is replaced by
                // Modifier or a new state.
                if ((defaults and 0x8) != 0) {
                    currentModifier = androidx.compose.ui.Modifier
                }
                if (topContentDefault != 0) {
                    currentTopContent = null
                }
                if ((defaults and 0x80) != 0) {
                    currentListState = androidx.compose.foundation.lazy.j0_2.a(impl)
                }
                resolved = dirtyAll and 0xfe3fffff.toInt()
            }
            impl.endDefaults()
            impl.startReplaceableGroup(733328855)
            val measurePolicy = BoxOutlines.measurePolicy(androidx.compose.ui.Alignment.TopStart, false, impl, 0, -1323940314)
            val keyHash = impl.compoundKeyHash
            val localValues = impl.currentCompositionLocalMap
            val nodeCompanion = androidx.compose.ui.node.n_2.F0
            val nodeConstructor = androidx.compose.ui.node.m_2.b
            val materializer = androidx.compose.ui.layout.a0_2.l(currentModifier)
            if (impl.applier !is Applier<*>) {
                j_2.r()
                throw NullPointerException()
            }
            impl.startReusableNode()
            // A new node is created only while inserting; otherwise the node at this position is
            // reused.
            if (impl.inserting) {
                impl.createNode(nodeConstructor)
            } else {
                impl.useNode()
            }
            val setKeyHash = NodeOutlines.updateNode(nodeCompanion, impl, measurePolicy, impl, localValues)
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                KeyOutlines.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            com.google.crypto.tink.shaded.protobuf.x0_2.v(impl, 0, materializer, impl, 2058660585)
            val listModifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0F)
            val arrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween
            impl.startReplaceableGroup(1683292994)
            // Seven slots are checked for their changed codes, but modifier and listState are not.
            // For example, 32 in the 0x70 slot means onNavButtonClick changed, so the content is
            // rebuilt.
            val inputsChanged = ((resolved and 0xe) == 4) or ((resolved and 0x70) == 32) or
                ((resolved and 0x380) == 256) or ((0xe000 and resolved) == 16384) or
                ((resolved and 0xe000000) == 67108864) or ((0x70000 and resolved) == 131072) or
                ((resolved and 0x380000) == 1048576)
            var content = impl.rememberedValue()
            // The content is also built when nothing is remembered here yet, as on first
            // composition.
            if (inputsChanged || content == UiComposer.Empty) {
                content = ScreenListContent(
                    uiState,
                    onBack,
                    currentTopContent,
                    bottomContent,
                    onNavButtonClick,
                    image,
                    title
                )
                impl.updateRememberedValue(content)
            }
            val listContent = content as Function1<*, *>
            impl.endReplaceableGroup()
            // The child receives the full-width modifier, the resolved list state, SpaceBetween
            // arrangement and the remembered content.
            w_2.c(listModifier, currentListState, null, false, arrangement, null, null, false, listContent, impl, 24582, 236)
            GroupOutlines.endBox(impl)
        }
        val restartScope = impl.endRestartGroup()
        if (restartScope != null) {
            // The restart block captures the resolved modifier, topContent and list state together
            // with the original changed and defaults.
            restartScope.block = ScreenContentRestart(
                uiState,
                onNavButtonClick,
                image,
                currentModifier,
                title,
                currentTopContent,
                bottomContent,
                currentListState,
                onBack,
                changed,
                defaults
            )
        }
    }
}
