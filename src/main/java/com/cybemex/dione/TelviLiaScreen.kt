package com.cybemex.dione

import android.content.Context
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.platform.LocalContext
import com.dorrotro.android.client.appsdk.adaptive.signup.j_2
import com.cybemex.dione.vds.core.VDSButtonKt
import com.cybemex.dione.vds.core.VDSTitleLookupKt
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

fun showTelviLiaScreen(surface: Surface, composer: androidx.compose.runtime.Composer, changed: Int) {
    val impl = composer as ComposerImpl
    // The restart group opened here is closed by impl.y(), which also registers the restart
    // lambda.
    impl.a0(370589928)
    // If the caller left surface's change bits empty, they are filled here: 4 means changed, 2
    // means unchanged.
    val dirty = if ((changed and 0xe) == 0) {
        (if (impl.i(surface)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && impl.G()) {
        impl.U()
    } else {
        // The Android Context is read from the composition locals for the button's intent lambda.
        val context = impl.o(LocalContext) as Context
        val companion = androidx.compose.ui.p_2.D0
        val fillModifier = androidx.compose.foundation.layout.t1_2.c(companion, 1.0f)
        val theme = VDSTheme.INSTANCE
        val stable = VDSTheme.`$stable`
        // The column fills the available size, is padded by the X4 space token and uses the state
        // from q_2.l.
        val columnModifier = androidx.compose.foundation.q_2.m(
            androidx.compose.foundation.layout.c_2.s(fillModifier, theme.getSpace(impl, stable).getX4_D9Ej5fM(), 0.0f, 2),
            androidx.compose.foundation.q_2.l(impl)
        )
        impl.Z(-483455358)
        val arrangement = androidx.compose.foundation.layout.o_2.c
        val measurePolicy = ColumnLayoutHelper.measurePolicy(androidx.compose.ui.c_2.a, arrangement, impl, 0, -1323940314)
        val compositeKey = impl.N
        val locals = impl.r()
        val nodeCompanion = androidx.compose.ui.node.n_2.F0
        val nodeConstructor = androidx.compose.ui.node.m_2.b
        val content = androidx.compose.ui.layout.a0_2.l(columnModifier)
        // The node can only be emitted into the expected applier type; anything else throws.
        if (impl.C() !is k1.d_2) {
            j_2.r()
            throw NullPointerException()
        }
        impl.c0()
        // While inserting, a new layout node is created; otherwise the existing node is reused.
        if (impl.M) {
            impl.q(nodeConstructor)
        } else {
            impl.o0()
        }
        val setCompositeKey = NodeUpdateHelper.updateNode(nodeCompanion, impl, measurePolicy, impl, locals)
        // The composite key is written on insertion or when the stored key differs.
        if (impl.M || impl.P() != compositeKey) {
            CompositeKeyHelper.apply(compositeKey, impl, compositeKey, setCompositeKey)
        }
        com.google.crypto.tink.shaded.protobuf.x0_2.v(impl, 0, content, impl, 2058660585)

        val titleModifier = androidx.compose.foundation.layout.c_2.u(
            companion, 0.0f, theme.getSpace(impl, stable).getX8_D9Ej5fM(), 0.0f, 0.0f, 13
        )
        // (dirty and 0xe) forwards surface's change bits, as computed above, into the title.
        VDSTitleLookupKt.VDSTitleLookup(
            surface, titleModifier, null, TelviLiaSingletons.speedTestStartKey, Use.Secondary, false, false,
            TelviLiaSingletons.speedTestRunKey, impl, (dirty and 0xe) or 0xd86c00, 36
        )
        androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.d0_2.a(companion), impl)
        androidx.compose.foundation.layout.c_2.d(
            androidx.compose.foundation.layout.t1_2.e(companion, theme.getSpace(impl, stable).getX8_D9Ej5fM()), impl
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
            androidx.compose.foundation.layout.t1_2.e(companion, theme.getSpace(impl, stable).getX8_D9Ej5fM()), impl
        )
        // The click handler is built from the captured Context on each composition.
        VDSButtonKt.VDSButton(
            LaunchExternalIntent(context),
            androidx.compose.foundation.layout.c_2.s(
                androidx.compose.foundation.layout.t1_2.d(companion, 1.0f),
                0.0f, theme.getSpace(impl, stable).getX8_D9Ej5fM(), 1
            ),
            false, null, null, null, "Example Router app", null, null, null, null, null, impl, 1572864, 0, 4028
        )
        // Closes the column opened above; it must pair with the Z(-483455358) group.
        ColumnGroupHelper.endColumn(impl)
    }
    val scope = impl.y()
    if (scope != null) {
        // The original changed is captured, not dirty, so a restart recomputes the flags from
        // scratch.
        scope.d = TelviLiaScreenRestart(surface, changed)
    }
}
