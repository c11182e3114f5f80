/*
 * Stateless content that shows one fixed message pointing the user to a setup expert, styled with
 * the theme's large regular body typography.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.designTokens.VDSTheme

object ProblemHintLambda : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changedFlags: Int) {
        composer.runComposable {
        Text(text = "It looks like there may be a problem but a Bluefield Net setup expert can help you.", style = VDSTheme.typography.bodyLargeRegular)
        }
    }
}
