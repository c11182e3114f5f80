@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import com.dorrotro.android.client.appsdk.adaptive.signup.j_2
import com.cybemex.dione.fwa.R
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

object CompassCalibrationUi {

    fun showCalibrationScreen(
        accuracy: AccuracyLevel,
        modifier: androidx.compose.ui.Modifier,
        onClose: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1215737959)
        var dirty = changed

        if (changed and 14 == 0) {
            dirty = dirty or if (impl.changed(accuracy)) 4 else 2
        }
        if (changed and 112 == 0) {
            dirty = dirty or if (impl.changed(modifier)) 32 else 16
        }
        if (changed and 896 == 0) {
            dirty = dirty or if (impl.changedInstance(onClose)) 256 else 128
        }

        if (dirty and 731 == 146 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            // Outer box
            impl.startReplaceableGroup(733328855)
            val topStart = androidx.compose.ui.c_2.a
            val outerPolicy = BoxPolicyOutline.start(topStart, false, impl, 0, -1323940314)
            val outerHash = impl.compoundKeyHash
            val outerLocals = impl.currentCompositionLocalMap
            val nodeFactory = androidx.compose.ui.node.n_2.F0
            val nodeConstructor = androidx.compose.ui.node.m_2.b
            val outerContent = androidx.compose.ui.layout.a0_2.l(modifier)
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
            val outerHashSetter = NodeSetupOutline.updateNode(nodeFactory, impl, outerPolicy, impl, outerLocals)
            if (impl.inserting || impl.rememberedValue() != outerHash) {
                KeyHashOutline.set(outerHash, impl, outerHash, outerHashSetter)
            }
            com.google.crypto.tink.shaded.protobuf.x0_2.v(impl, 0, outerContent, impl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.x_2.a
            val companion = androidx.compose.ui.p_2.D0
            val theme = VDSTheme
            val themeChanged = VDSTheme.`$stable`
            val columnModifier = androidx.compose.foundation.layout.c_2.q(
                companion,
                VDSTheme.spaceIn(impl).x8
            )
            val topArrangement = androidx.compose.foundation.layout.o_2.a
            val columnArrangement = androidx.compose.foundation.layout.o_2.g(
                VDSTheme.spaceIn(impl).x2
            )

            // Main column
            impl.startReplaceableGroup(-483455358)
            val columnPolicy = androidx.compose.foundation.layout.c0_2.a(
                columnArrangement,
                androidx.compose.ui.c_2.m,
                impl
            )
            impl.startReplaceableGroup(-1323940314)
            val columnHash = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap
            val columnContent = androidx.compose.ui.layout.a0_2.l(columnModifier)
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
            val columnHashSetter = NodeSetupOutline.updateNode(nodeFactory, impl, columnPolicy, impl, columnLocals)
            if (impl.inserting || impl.rememberedValue() != columnHash) {
                KeyHashOutline.set(columnHash, impl, columnHash, columnHashSetter)
            }
            com.google.crypto.tink.shaded.protobuf.x0_2.v(impl, 0, columnContent, impl, 2058660585)

            // Box holding the calibration graphics
            val graphicsModifier = androidx.compose.foundation.layout.d0_2.a(
                androidx.compose.foundation.layout.t1_2.d(companion, 1.0F)
            )
            impl.startReplaceableGroup(733328855)
            val graphicsPolicy = BoxPolicyOutline.start(topStart, false, impl, 0, -1323940314)
            val graphicsHash = impl.compoundKeyHash
            val graphicsLocals = impl.currentCompositionLocalMap
            val graphicsContent = androidx.compose.ui.layout.a0_2.l(graphicsModifier)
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
            val graphicsHashSetter = NodeSetupOutline.updateNode(nodeFactory, impl, graphicsPolicy, impl, graphicsLocals)
            if (impl.inserting || impl.rememberedValue() != graphicsHash) {
                KeyHashOutline.set(graphicsHash, impl, graphicsHash, graphicsHashSetter)
            }
            com.google.crypto.tink.shaded.protobuf.x0_2.v(impl, 0, graphicsContent, impl, 2058660585)

            // Compass loop graphic
            val loopPainter = zb.a_2.s(R.drawable.calibration_loop, impl)
            val loopModifier = androidx.compose.foundation.layout.t1_2.e(
                androidx.compose.foundation.layout.t1_2.n(companion, 207),
                139
            )
            val graphicAlignment = androidx.compose.ui.c_2.f
            androidx.compose.foundation.q_2.b(
                loopPainter, "calibrate the compass", boxScope.a(loopModifier, graphicAlignment),
                null, null, 0.0F, null, impl, 56, 120
            )

            // Phone graphic
            androidx.compose.foundation.q_2.b(
                zb.a_2.s(R.drawable.calibration_phone, impl), null,
                boxScope.a(
                    androidx.compose.foundation.layout.t1_2.e(
                        androidx.compose.foundation.layout.t1_2.n(companion, 56),
                        63
                    ),
                    graphicAlignment
                ),
                null, null, 0.0F, null, impl, 56, 120
            )
            bb.a_2.s(impl, false, true, false, false)

            // Text column
            val textModifier = androidx.compose.foundation.layout.d0_2.a(
                androidx.compose.foundation.layout.t1_2.d(companion, 1.0F)
            )
            impl.startReplaceableGroup(-483455358)
            val textPolicy = ColumnPolicyOutline.start(
                topStart,
                androidx.compose.foundation.layout.o_2.c,
                impl,
                0,
                -1323940314
            )
            val textHash = impl.compoundKeyHash
            val textLocals = impl.currentCompositionLocalMap
            val textContent = androidx.compose.ui.layout.a0_2.l(textModifier)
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
            val textHashSetter = NodeSetupOutline.updateNode(nodeFactory, impl, textPolicy, impl, textLocals)
            if (impl.inserting || impl.rememberedValue() != textHash) {
                KeyHashOutline.set(textHash, impl, textHash, textHashSetter)
            }
            com.google.crypto.tink.shaded.protobuf.x0_2.v(impl, 0, textContent, impl, 2058660585)
            VDSTitleLookup(
                Surface.Light, null, null, CalibrationComposableSingletons.titleSlot, null, true, false,
                CalibrationComposableSingletons.subtitleSlot, impl, 12782598, 86
            )
            androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.d0_2.a(companion), impl)

            // Accuracy row
            impl.startReplaceableGroup(693286680)
            val rowPolicy = androidx.compose.foundation.layout.n1_2.a(
                androidx.compose.foundation.layout.o_2.a,
                androidx.compose.ui.c_2.j,
                impl
            )
            impl.startReplaceableGroup(-1323940314)
            val rowHash = impl.compoundKeyHash
            val rowLocals = impl.currentCompositionLocalMap
            val rowContent = androidx.compose.ui.layout.a0_2.l(companion)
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
            val rowHashSetter = NodeSetupOutline.updateNode(nodeFactory, impl, rowPolicy, impl, rowLocals)
            if (impl.inserting || impl.rememberedValue() != rowHash) {
                KeyHashOutline.set(rowHash, impl, rowHash, rowHashSetter)
            }
            com.google.crypto.tink.shaded.protobuf.x0_2.v(impl, 0, rowContent, impl, 2058660585)
            val bodyMediumRegular = VDSTheme.typographyIn(impl).bodyMediumRegular
            androidx.compose.material3.c5_2.b(
                "Compass accuracy: ", null, Color.Black, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, bodyMediumRegular, impl, 390, 0, 65530
            )
            androidx.compose.material3.c5_2.b(
                accuracy.name, null, accuracy.color, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, VDSTheme.typographyIn(impl).bodyMediumRegular, impl, 0, 0, 65530
            )
            bb.a_2.s(impl, false, true, false, false)
            bb.a_2.s(impl, false, true, false, false)
            bb.a_2.s(impl, false, true, false, false)

            // Close button in the top end corner
            com.bumptech.glide.d_2.b(
                onClose,
                androidx.compose.foundation.layout.t1_2.k(
                    androidx.compose.foundation.layout.c_2.u(
                        boxScope.a(companion, androidx.compose.ui.c_2.d),
                        0.0F,
                        VDSTheme.spaceIn(impl).x4,
                        VDSTheme.spaceIn(impl).x4,
                        0.0F,
                        9
                    ),
                    22
                ),
                false, null, null, CalibrationComposableSingletons.closeButtonContent, impl,
                ((dirty shr 6) and 14) or 196608, 28
            )
            GroupEndOutline.endAll(impl)
        }
        val restartScope = impl.endRestartGroup()
        if (restartScope != null) {
            restartScope.d = CalibrationScreenRestart(accuracy, modifier, onClose, changed)
        }
    }

}
