/*
 * Swaps the Save button's inside between spinner and label with two animated visibilities driven
 * by the same flag, so one animates in as the other animates out.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer

/**
 * The inside of the "Save changes" button: the spinning icon while [isSaving], the label
 * otherwise.
 */
class SaveButtonContent(private val isSaving: Boolean) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.runComposable {
        with(scope) {
            // For any isSaving value exactly one of the two blocks is visible.
            AnimatedVisibility(visible = isSaving) {
                with(SpinnerAnimatedVisibility.instance()) { SpinnerContent() }
            }
            AnimatedVisibility(visible = !isSaving) {
                // The label content is called in its lowered form, with this visibility scope, the
                // current composer and no changed flags.
                SaveChangesContent(this, currentComposer, 0)
            }
        }
    }
}
