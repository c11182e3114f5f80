@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.core.VDSLine
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class ListItemsLambda(
    private val items: List<GatewayLightItem>,
    private val surface: Surface,
    private val sections: List<*>,
    private val navigator: SpeedTestViewModel,
) : Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int
    ) {
        LoweredContent.invoke(composer) {
            // Change flags for the item scope and the index decide whether the item can be skipped
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if ((composer as ComposerImpl).g(index)) 32 else 16)
            }
            // The body is skipped only when the masked bits equal 146 and G() holds. Otherwise the
            // full row is emitted.
            if ((dirty and 0x2db) == 146 && (composer as ComposerImpl).skipping) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                val item = items[index]
                val composerImpl = composer as ComposerImpl
                // Matched by w(false) at the end of this branch. Both run on every pass that is not
                // skipped.
                composerImpl.startReplaceableGroup(-813818852)
                val iconIds = item.icon
                // A non-null but empty icon list yields no icons. Only null gets the single default
                // icon.
                val icons = if (iconIds != null) {
                    iconIds.map { iconId -> w_2.c(composerImpl, -835561085, LightIconLambda(iconId, iconIds)) }
                } else {
                    listOf(GatewayLightSingletons.defaultIcon)
                }
                val description = item.description
                val onClick = ViewModelLaunchAction(navigator, item)
                val companion = androidx.compose.ui.p_2.D0
                // The row and the divider use the same modifier, built from the x4 space token.
                GatewayLightRow(
                    icons,
                    description,
                    onClick,
                    surface,
                    androidx.compose.foundation.layout.c_2.s(
                        androidx.compose.foundation.layout.t1_2.d(
                            companion, 1.0f
                        ), VDSTheme.spaceIn(composerImpl).x4, 0.0f, 2
                    ),
                    composerImpl,
                    8
                )

                // The bound comes from sections, not items. With 3 sections, only indexes 0 and 1 get
                // a divider.
                if (index < sections.size - 1) {
                    VDSLine(
                        androidx.compose.foundation.layout.c_2.s(
                            androidx.compose.foundation.layout.t1_2.d(
                                companion, 1.0f
                            ), VDSTheme.spaceIn(composerImpl).x4, 0.0f, 2
                        ),
                        null,
                        null,
                        composerImpl,
                        0,
                        6
                    )
                }
                composerImpl.endReplaceableGroup()
            }
        }
    }
}
