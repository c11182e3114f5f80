package com.cybemex.dione

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class TitleLookupContent5(@JvmField val surface: Surface) :
        Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 11) != 2 || !composer.skipping) {
            val modifier = c_2.s(
                    Modifier,
                    VDSTheme.INSTANCE.getSpace(composer, VDSTheme.`$stable`).getX4_D9Ej5fM(),
                    0.0f,
                    2
            )
            VDSTitleLookup(
                    surface,
                    modifier,
                    null,
                    VideoScreens.title,
                    null,
                    true,
                    false,
                    VideoScreens.content,
                    composer,
                    12782592,
                    84
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
