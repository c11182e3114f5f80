@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.p_2
import com.google.crypto.tink.internal.w_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.dorrotro.android.client.appsdk.adaptive.signup.j_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Applier as ComposeNodeApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class SurfaceContent2(
    val modifier: androidx.compose.ui.Modifier,
    val listState: LazyListState,
    val onSelect: NavigateToDestination2,
    val onDismiss: NavigateLambda,
    val onClose: NavigateToPairing,
    val surface: Surface,
    val items: List<Any>,
    val onAction: NavigateDestination,
    val state: MutableState<Boolean>,
) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(p1: Composer?, p2: Int) {
        if (p2 and 0xb == 2 && (p1 as ComposerImpl).skipping) {
            (p1 as ComposerImpl).skipToGroupEnd()
        } else {
            val composer = p1 as ComposerImpl
            // Column layout node
            composer.startReplaceableGroup(-483455358)
            val arrangement = androidx.compose.foundation.layout.o_2.c
            val measurePolicy = ColumnLayout.measurePolicy(
                androidx.compose.ui.c_2.a,
                arrangement,
                composer,
                0,
                -1323940314,
            )
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeCompanion = androidx.compose.ui.node.n_2.F0
            val constructor = androidx.compose.ui.node.m_2.b
            val materializer = androidx.compose.ui.layout.a0_2.l(modifier)
            if (composer.applier !is ComposeNodeApplier<*>) {
                j_2.r()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setKeyHash = LayoutNodeUpdater.updateNode(nodeCompanion, composer, measurePolicy, composer, localMap)
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                CompositeKeyHashUpdater.update(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
            }
            x0_2.v(composer, 0, materializer, composer, 2058660585)
            composer.startReplaceableGroup(-802946216)
            val companion = p_2.D0
            w_2.c(
                androidx.compose.foundation.layout.t1_2.d(companion, 1.0f),
                listState,
                null,
                false,
                null,
                null,
                null,
                false,
                LazyListContentLambda(
                    items,
                    surface,
                    onAction,
                ),
                composer,
                6,
                252,
            )
            if (state.value) {
                composer.endReplaceableGroup()
            } else {
                androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.d0_2.a(companion),
                    composer,
                )
                composer.runComposable { SpeedTestUi.SpeedTestActionButtons(onSelect, onDismiss, onClose, surface) }
                composer.endReplaceableGroup()
            }
            ColumnGroupEnder.end(composer)
        }
    }
}
