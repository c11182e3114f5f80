@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class ButtonGroupContent6(
    val viewModel: SpeedTestViewModel,
    val surface: Surface,
    val enabled: Boolean
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val stable = VDSTheme.`$stable`
            val buttonParam0 = c_2.r(
                t1_2.d(Modifier, 1.0f),
                VDSTheme.spaceIn(composer).x4,
                VDSTheme.spaceIn(composer).x2
            )
            VDSButtonGroup(
                buttonParam0,
                w_2.c(composer, 1629403472, KeepSpotButtonGroup(viewModel, surface, enabled)),
                w_2.c(composer, -554872465, MoveGatewayButtonContent2(viewModel, surface, enabled)),
                composer,
                432,
                0
            )
        }
    }
}
