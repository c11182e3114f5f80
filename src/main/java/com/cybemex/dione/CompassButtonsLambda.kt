@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import com.cybemex.dione.vds.core.VDSTextLink
import com.cybemex.dione.vds.core.VDSButton
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * Column with the "Use 5G Compass" button and the "I already have a spot in mind" link.
 */
class CompassButtonsLambda(val listener: CompassFlowViewModel) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Masking changed with 0xb gives 2 only when no argument changed; if the composer can also
        // skip, the whole column is skipped.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier.Companion
            val columnModifier = androidx.compose.foundation.layout.t1_2.d(companion, 1.0f)
            val horizontalAlignment = androidx.compose.ui.c_2.n
            val composerImpl = composer as ComposerImpl
            // Every group started in this block has to be ended before the lambda returns, or the
            // composition's groups become unbalanced.
            composerImpl.startReplaceableGroup(-483455358)
            val measurePolicy = androidx.compose.foundation.layout.c0_2.a(
                androidx.compose.foundation.layout.o_2.c,
                horizontalAlignment,
                composerImpl
            )
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val nodeCompanion = androidx.compose.ui.node.n_2.F0
            val nodeFactory = androidx.compose.ui.node.m_2.b
            val materializer = androidx.compose.ui.layout.a0_2.l(columnModifier)
            // A node can only be emitted through an applier; without one, this throws.
            if (composerImpl.applier !is Applier<*>) {
                com.dorrotro.android.client.appsdk.adaptive.signup.j_2.r()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // A new layout node is created on first insertion; on recomposition the existing node
            // is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setCompositeKeyHash =
                LayoutNodeUpdaters.applyPolicyAndLocals(nodeCompanion, composerImpl, measurePolicy, composerImpl, localMap)
            // The key hash is written only on insertion or when the stored value differs, which
            // avoids redundant updates.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                CompositeKeyHashUpdater.update(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            com.google.crypto.tink.shaded.protobuf.x0_2.v(composerImpl, 0, materializer, composerImpl, 2058660585)
            // Tapping the button sends this analytics entry with the value "1".
            val analyticsData = hashMapOf(ANALYTICS_5G_COMPASS_CLICKED to "1")
            val buttonModifier = androidx.compose.foundation.layout.t1_2.d(companion, 1.0f)
            val theme = VDSTheme.INSTANCE
            val stable = VDSTheme.`$stable`
            val paddedButtonModifier = androidx.compose.foundation.layout.c_2.s(
                buttonModifier,
                VDSTheme.spaceIn(composerImpl).x4,
                0.0f,
                2
            )
            composerImpl.runComposable {
                VDSButton(
                    onClick = UseCompassClick(listener),
                    modifier = paddedButtonModifier,
                    label = "Use 5G Compass",
                    analyticsAddData = analyticsData
                )
            }
            // The link is a separate click target that reports to the same listener through
            // SpotInMindClick.
            composerImpl.runComposable {
                VDSTextLink(
                    onClick = SpotInMindClick(listener),
                    modifier = androidx.compose.foundation.layout.c_2.s(
                    companion,
                    0.0f,
                    VDSTheme.spaceIn(composerImpl).x3,
                    1
                ),
                    label = "I already have a spot in mind"
                )
            }
            ColumnGroups.end(composerImpl)
        }
    }
}

/**
 * Analytics key sent on a compass button click; renaming it changes the reported event name.
 */
private const val ANALYTICS_5G_COMPASS_CLICKED = "vzdl.events.fivegCompassClicked"
