package com.cybemex.dione

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * Composable body used where a (Composer, Int) lambda is expected; only the surface varies, while
 * title and subtitle come from shared ComposeLambdas.
 */
class TitleLookupContent4(private val surface: Surface) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        composer.runComposable {
            VDSTitleLookup(
                surface = surface, modifier = Modifier.padding(horizontal = VDSTheme.space.x4),
                title = ComposeLambdas.lambdaThree as @Composable ColumnScope.() -> Unit,
                subtitle = ComposeLambdas.lambdaTwo as @Composable () -> Unit
            )
        }
    }
}
