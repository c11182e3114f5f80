package com.cybemex.dione

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2

/**
 * Holds every PermissionDialog argument, including all four callbacks, so the dialog can be drawn
 * again unchanged.
 */
class ContentLayoutLambda(
    val uiContent: NoOpMarker,
    val isShown: Boolean,
    val onDismiss: DismissCameraDialogRef,
    val onSecondAction: SecondActionRef,
    val onContinueTap: ContinueTapAction2,
    val onOpenUrl: OpenUrlAndTrackAction,
    val modifier: Modifier,
    val stateFlags: Int
) :
    Function2<Composer, Int, Unit> {
    /**
     * changed is ignored; bit 0 of stateFlags is always set before it is passed on.
     */
    override fun invoke(composer: Composer, changed: Int) {
        PermissionDialog(uiContent, isShown, onDismiss, onSecondAction,
            onContinueTap, onOpenUrl, modifier, composer, q9_2.a(stateFlags or 1))
    }
}
