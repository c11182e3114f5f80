/*
 * Composable wrapper that holds a permission dialog's content, visibility, four callbacks and
 * modifier, and draws PermissionDialog with them whenever Compose invokes it.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentLayoutLambda(
    val uiContent: Permission,
    val isShown: Boolean,
    val onDismiss: DismissCameraDialogRef,
    val onSecondAction: OkClickAction,
    val onContinueTap: ContinueTapAction2,
    val onOpenUrl: OpenUrlAndTrackAction,
    val modifier: Modifier,
    val stateFlags: Int
) :
    Function2<Composer, Int, Unit> {
    /**
     * changed and stateFlags are not passed on: Compose tracks the arguments' changes itself.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable {
            // Arguments are positional, so reordering the constructor fields or PermissionDialog's
            // parameters swaps which callback each slot gets.
            PermissionDialog(uiContent, isShown, onDismiss, onSecondAction,
                onContinueTap, onOpenUrl, modifier)
        }
    }
}
