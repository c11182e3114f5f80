package com.cybemex.dione

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class TitleContent5(
    val surface: Surface
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = c_2.s(
                t1_2.d(Modifier, 1.0f),
                VDSTheme.getSpace(composer, VDSTheme.`$stable`).x4,
                0.0f,
                2
            )

            VDSTitleLookup(
                surface,
                modifier,
                null,
                MotionKeys.sheetKey,
                null,
                true,
                false,
                MotionKeys.popupKey,
                composer,
                12782592,
                84
            )
        }
    }
}
