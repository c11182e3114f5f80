package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.dorrotro.android.client.appsdk.adaptive.signup.j_2
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

class PairingCodeContent(
    val valueState: androidx.compose.runtime.State,
    val enabledState: androidx.compose.runtime.MutableState,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.Composer, it: Int) {
        // Skips when the masked change bits equal 2 and the composer allows skipping.
        if (it and 0xB != 2 || !(composer as ComposerImpl).G()) {
            val companion = Modifier
            val VDSTheme = VDSTheme
            val columnModifier = androidx.compose.foundation.layout.c_2.r(
                companion,
                VDSTheme.getSpace(composer, 0).x1,
                VDSTheme.getSpace(composer, 0).x5
            )
            val impl = composer as ComposerImpl

            // Column holding the pairing code and the copy button
            impl.Z(-483455358)
            val verticalArrangement = androidx.compose.foundation.layout.o_2.c
            val measurePolicy = ColumnStart.measurePolicy(
                androidx.compose.ui.c_2.a, verticalArrangement, impl, 0, -1323940314
            )
            val keyHash = impl.N
            val localMap = impl.r()
            val nodeCompanion = androidx.compose.ui.node.n_2.F0
            val nodeFactory = androidx.compose.ui.node.m_2.b
            val materializer = androidx.compose.ui.layout.a0_2.l(columnModifier)
            // The node can only be emitted with the expected applier type; any other applier
            // throws.
            if (impl.C() !is k1.d_2) {
                j_2.r()
                throw NullPointerException()
            }
            impl.c0()
            // A new node is created while inserting; otherwise the existing node is reused.
            if (impl.M) {
                impl.q(nodeFactory)
            } else {
                impl.o0()
            }
            val setKeyHash = NodeSetup.configure(nodeCompanion, impl, measurePolicy, impl, localMap)
            // The key hash is written only on insert or when the stored value differs.
            if (impl.M || impl.P() != keyHash) {
                KeyHashUpdate.update(keyHash, impl, keyHash, setKeyHash)
            }
            com.google.crypto.tink.shaded.protobuf.x0_2.v(impl, 0, materializer, impl, 2058660585)

            val bodySmallRegular = VDSTheme.getTypography(impl, 0).bodySmallRegular
            androidx.compose.material3.c5_2.b(
                "Pairing code",
                androidx.compose.foundation.layout.c_2.s(companion, VDSTheme.getSpace(impl, 0).x4, 0.0f, 2),
                0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null,
                bodySmallRegular, impl, 6, 0, 65532
            )

            androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.t1_2.e(companion, VDSTheme.getSpace(impl, 0).x2), impl
            )

            // The state must hold a String, otherwise this throws ClassCastException.
            val value = valueState.value as String
            val titleLargeBold = VDSTheme.getTypography(impl, 0).titleLargeBold
            androidx.compose.material3.c5_2.b(
                value,
                androidx.compose.foundation.layout.c_2.s(companion, VDSTheme.getSpace(impl, 0).x4, 0.0f, 2),
                0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleLargeBold, impl, 0, 0, 65532
            )

            androidx.compose.foundation.layout.c_2.d(DividerComposable(VDSTheme, impl, 0, companion), impl)

            // The button height grows with the body text size
            val fontSizeValue = w2.m_2.c(VDSTheme.getTypography(impl, 0).bodySmallRegular.a.b)
            val buttonModifier = androidx.compose.foundation.layout.c_2.s(
                androidx.compose.foundation.layout.t1_2.d(
                    androidx.compose.foundation.layout.t1_2.e(
                        companion,
                        VDSTheme.getSpace(impl, 0).x6 + fontSizeValue
                    ), 1.0f
                ),
                VDSTheme.getSpace(impl, 0).x4, 0.0f, 2
            )
            // The button is enabled only while enabledState holds false.
            val enabled = !(enabledState.value as Boolean)
            val surface = Surface.Light
            val use = Use.Secondary
            val size = Size.Small
            impl.Z(814170671)
            // The click lambda is kept in the slot table and created only when the slot is empty,
            // so recompositions reuse the same instance.
            var onClick = impl.P()
            if (onClick === androidx.compose.runtime.Composer.Empty) {
                onClick = SetTrueLambda(enabledState)
                impl.l0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickFunction = onClick as () -> Unit
            // Closes the group opened for the click lambda.
            impl.w(false)

            VDSButton(
                onClickFunction, buttonModifier,
                enabled, size, surface, use,
                "Copy code", null, null, null, null, null, impl, 1797126, 0, 3968
            )
            ColumnEnd.close(impl)
        } else
            (composer as ComposerImpl).U()
    }
}
