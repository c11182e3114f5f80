/*
 * Composer-level function object for slots that need a content value but should show nothing.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object PlaceholderContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // Intentionally renders nothing.
    }
}
