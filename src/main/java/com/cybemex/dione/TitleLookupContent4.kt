package com.cybemex.dione

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * Composable body used where a (Composer, Int) lambda is expected; only the surface varies, while
 * content and subtitle come from shared ComposeLambdas.
 */
class TitleLookupContent4(private val surface: Surface) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        VDSTitleLookup(
            surface = surface, modifier = Modifier.padding(horizontal = VDSTheme.space.x4),
            content = ComposeLambdas.lambdaTwo,
            isFaceTextCentered = true,
            subtitle = ComposeLambdas.lambdaThree
        )
    }
}
