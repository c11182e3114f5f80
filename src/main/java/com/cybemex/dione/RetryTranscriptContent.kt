package com.cybemex.dione

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dorrotro.android.client.appsdk.adaptive.signup.j_2
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.core.VDSTextLink
import com.cybemex.dione.vds.designTokens.VDSTheme

class RetryTranscriptContent(
    @JvmField val transcripts: AnalyticsViewModel,
    @JvmField val currentVideoId: String,
    @JvmField val hashMap: HashMap<*, *>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 11) != 2 || !composer.skipping) {
            val companion = Modifier.Companion
            val modifier = androidx.compose.foundation.layout.t1_2.d(companion, 1.0f)
            val defaultArrangement = androidx.compose.foundation.layout.o_2.a
            val theme = VDSTheme.INSTANCE
            val stable = 0
            val arrangement = androidx.compose.foundation.layout.o_2.g(VDSTheme.spaceIn(composer).x1)
            val alignment = androidx.compose.ui.c_2.n
            val viewModel = this.transcripts
            val videoId = this.currentVideoId
            val map = this.hashMap

            // Column layout, written out node by node
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = androidx.compose.foundation.layout.c0_2.a(arrangement, alignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeCompanion = androidx.compose.ui.node.n_2.F0
            val constructor = androidx.compose.ui.node.m_2.b
            val materializer = androidx.compose.ui.layout.a0_2.l(modifier)
            if (composer.applier !is Applier<*>) {
                j_2.r()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setCompositeKeyHash = NodeSetup.setUp(nodeCompanion, composer, measurePolicy, composer, localMap)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                KeyHashSetter.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            composer.runComposable { ModifierMaterializer.materialize(0, materializer, k1.g2_2(composer)) }

            VDSButton(
                    RetryAction(viewModel),
                    androidx.compose.foundation.layout.c_2.s(
                            androidx.compose.foundation.layout.t1_2.d(companion, 1.0f),
                            VDSTheme.spaceIn(composer).x4,
                            0.0f,
                            2,
                    ),
                    false,
                    null,
                    null,
                    null,
                    "Try again",
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    1572864,
                    0,
                    4028,
            )
            VDSTextLink(
                    TranscriptLink(
                            viewModel,
                            videoId,
                            map
                    ),
                    null,
                    null,
                    null,
                    false,
                    "Video transcript",
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    196608,
                    0,
                    2014,
            )
            ColumnCloser.close(composer)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
