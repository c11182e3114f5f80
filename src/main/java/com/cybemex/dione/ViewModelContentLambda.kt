/*
 * Composable content that shows VideoPlaceholderContent for the captured SetupViewModel and
 * ignores the changed flags.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class ViewModelContentLambda(
    val viewModel: SetupViewModel
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable { VideoPlaceholderContent(viewModel) }
}
