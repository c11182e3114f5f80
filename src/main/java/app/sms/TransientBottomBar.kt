package app.sms

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import snackbar.SnackbarAnimator

/**
 * A snackbar that shows [content], a custom view, in [parent]; [animator] animates the content
 * when the bar comes in.
 */
class TransientBottomBar(
    parent: ViewGroup,
    content: View,
    animator: SnackbarAnimator,
) : BaseTransientBottomBar<TransientBottomBar>(parent, content, AnimatorCallback(content, animator)) {

    /** Hands the bar's content animation on to the content view's own animator. */
    private class AnimatorCallback(
        private val content: View,
        private val animator: SnackbarAnimator,
    ) : ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) {
            animator.prepare(content.bottom)
            animator.animateIn(content.width / 2, content.height / 2)
        }

        override fun animateContentOut(delay: Int, duration: Int) = Unit
    }
}
