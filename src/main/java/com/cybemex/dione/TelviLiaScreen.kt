@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import android.content.Context
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.platform.LocalContext
import com.dorrotro.android.client.appsdk.adaptive.signup.j_2
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.core.VDSTitleLookupKt
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

fun showTelviLiaScreen(surface: Surface, composer: androidx.compose.runtime.Composer, changed: Int) {
    val impl = composer as ComposerImpl
    // The restart group opened here is closed by impl.endRestartGroup(), which also registers the restart
    // lambda.
    impl.startRestartGroup(370589928)
    // If the caller left surface's change bits empty, they are filled here: 4 means changed, 2
    // means unchanged.
    val dirty = if ((changed and 0xe) == 0) {
        (if (impl.changed(surface)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        // The Android Context is read from the composition locals for the button's intent lambda.
        val context = impl.consume(LocalContext) as Context
        val companion = androidx.compose.ui.p_2.D0
        val fillModifier = androidx.compose.foundation.layout.t1_2.c(companion, 1.0f)
        val theme = VDSTheme.INSTANCE
        val stable = 0
        // The column fills the available size, is padded by the X4 space token and uses the state
        // from q_2.l.
        val columnModifier = androidx.compose.foundation.q_2.m(
            androidx.compose.foundation.layout.c_2.s(fillModifier, VDSTheme.spaceIn(impl).x4, 0.0f, 2),
            androidx.compose.foundation.q_2.l(impl)
        )
        impl.startReplaceableGroup(-483455358)
        val arrangement = androidx.compose.foundation.layout.o_2.c
        val measurePolicy = ColumnLayoutHelper.measurePolicy(androidx.compose.ui.c_2.a, arrangement, impl, 0, -1323940314)
        val compositeKey = impl.compoundKeyHash
        val locals = impl.currentCompositionLocalMap
        val nodeCompanion = androidx.compose.ui.node.n_2.F0
        val nodeConstructor = androidx.compose.ui.node.m_2.b
        val content = androidx.compose.ui.layout.a0_2.l(columnModifier)
        // The node can only be emitted into the expected applier type; anything else throws.
        if (impl.applier !is k1.d_2) {
            j_2.r()
            throw NullPointerException()
        }
        impl.startReusableNode()
        // While inserting, a new layout node is created; otherwise the existing node is reused.
        if (impl.inserting) {
            impl.createNode(nodeConstructor)
        } else {
            impl.useNode()
        }
        val setCompositeKey = NodeUpdateHelper.updateNode(nodeCompanion, impl, measurePolicy, impl, locals)
        // The composite key is written on insertion or when the stored key differs.
        if (impl.inserting || impl.rememberedValue() != compositeKey) {
            CompositeKeyHelper.apply(compositeKey, impl, compositeKey, setCompositeKey)
        }
        com.google.crypto.tink.shaded.protobuf.x0_2.v(impl, 0, content, impl, 2058660585)

        val titleModifier = androidx.compose.foundation.layout.c_2.u(
            companion, 0.0f, VDSTheme.spaceIn(impl).x8, 0.0f, 0.0f, 13
        )
        // (dirty and 0xe) forwards surface's change bits, as computed above, into the title.
        impl.runComposable {
            VDSTitleLookup(
                surface = surface,
                modifier = titleModifier,
                subtitle = TelviLiaSingletons.speedTestStartKey as @Composable () -> Unit,
                use = Use.Secondary,
                hasBackgroundImage = false,
                title = TelviLiaSingletons.speedTestRunKey as @Composable ColumnScope.() -> Unit
            )
        }
        androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.d0_2.a(companion), impl)
        androidx.compose.foundation.layout.c_2.d(
            androidx.compose.foundation.layout.t1_2.e(companion, VDSTheme.spaceIn(impl).x8), impl
        )
        val contentScale = androidx.compose.ui.layout.l_2.c
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.a(
            "https://cdn.example/is/image/Assets/Titan4_Wi-Fi_Backup_app_logo?scl=1",
            "content image",
            androidx.compose.foundation.layout.t1_2.d(companion, 1.0f),
            contentScale,
            impl,
            1573302
        )
        androidx.compose.foundation.layout.c_2.d(
            androidx.compose.foundation.layout.t1_2.e(companion, VDSTheme.spaceIn(impl).x8), impl
        )
        // The click handler is built from the captured Context on each composition.
        impl.runComposable {
            VDSButton(
                onClick = LaunchExternalIntent(context),
                modifier = androidx.compose.foundation.layout.c_2.s(
                androidx.compose.foundation.layout.t1_2.d(companion, 1.0f),
                0.0f, VDSTheme.spaceIn(impl).x8, 1
            ),
                label = "Example Router app"
            )
        }
        // Closes the column opened above; it must pair with the Z(-483455358) group.
        ColumnGroupHelper.endColumn(impl)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The original changed is captured, not dirty, so a restart recomputes the flags from
        // scratch.
        scope.d = TelviLiaScreenRestart(surface, changed)
    }
}
