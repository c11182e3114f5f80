@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl

internal class LazyItemContent2(private val content: Function3<Any?, Any?, Any?, Any?>) {
    fun Content(itemScope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // Full-width row hosting [content]
            val arrangement = androidx.compose.foundation.layout.o_2.e
            val modifier = androidx.compose.foundation.layout.t1_2.d(androidx.compose.ui.p_2.D0, 1.0f)
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(693286680)
            val measurePolicy = androidx.compose.foundation.layout.n1_2.a(
                arrangement,
                androidx.compose.ui.c_2.j, impl
            )
            impl.startReplaceableGroup(-1323940314)
            // The hash is read before the node starts, so it can later be compared with P().
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap
            val nodeCompanion = androidx.compose.ui.node.n_2.F0
            val factory = androidx.compose.ui.node.m_2.b
            val materialized = androidx.compose.ui.layout.a0_2.l(modifier)
            // There is no early return: the node setup below runs whether or not j_2.r was called.
            if (impl.applier !is k1.d_2) {
                com.dorrotro.android.client.appsdk.adaptive.signup.j_2.r()
            }
            impl.c0()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.o0()
            }
            // This must run before the hash check, whose update uses the setter returned here.
            val setKeyHash = ComposeNodeSetup.setPolicyAndLocals(nodeCompanion, impl, measurePolicy, impl, localMap)
            // Runs when M is set or P() differs from the earlier hash; otherwise the hash is left
            // alone.
            if (impl.inserting || impl.compoundKeyHash != keyHash) {
                CompositeKeySetup.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            com.google.crypto.tink.shaded.protobuf.x0_2.v(impl, 0, materialized, impl, 2058660585)
            content.invoke(androidx.compose.foundation.layout.p1_2.a, impl, 6)
            impl.endReplaceableGroup()
            android.support.v4.media.session.a_2.z(impl, true, false, false)
        }
    }
}
