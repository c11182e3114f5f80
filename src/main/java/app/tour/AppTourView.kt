/*
 * Builds the app tour bubble by inflating layout_app_tour_window into this FrameLayout and binding
 * its six required child views by hand. The binding's field names do not match the widgets they
 * hold. For that reason, each public property casts one field back to its widget type; for
 * example, nextButton reads roomNameText as a PrimaryButton. Construction throws if any child is
 * missing.
 */
package app.tour

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ActivityBubbleViewBinding
import androidx.viewbinding.ViewBindings
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.utils.SecondaryButton

class AppTourView @JvmOverloads constructor(context: Context) :
    FrameLayout(context, null, 0) {

    /**
     * Children are looked up one at a time, and the binding is returned only when all six are
     * found; the first missing child falls through to the throw.
     */
    private val binding: ActivityBubbleViewBinding = run {
        // With attachToRoot false and addView called explicitly, view is the inflated root itself,
        // which the binding casts to ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_app_tour_window, this, false)
            .also { addView(it) }
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.backButton
        val backButton: SecondaryButton? = ViewBindings.findChildViewById(view, id)
        if (backButton != null) {
            id = R.id.closeButton
            val closeButton: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
            if (closeButton != null) {
                id = R.id.descriptionTextView
                val descriptionTextView: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                if (descriptionTextView != null) {
                    id = R.id.navTextView
                    val navTextView: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                    if (navTextView != null) {
                        id = R.id.nextButton
                        val nextButton: PrimaryButton? = ViewBindings.findChildViewById(view, id)
                        if (nextButton != null) {
                            id = R.id.titleTextView
                            val titleTextView: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                            if (titleTextView != null) {
                                return@run ActivityBubbleViewBinding(
                                    view as ConstraintLayout,
                                    backButton,
                                    closeButton,
                                    descriptionTextView,
                                    navTextView,
                                    nextButton,
                                    titleTextView,
                                    10
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reports the first id not found; for example, if backButton exists but closeButton does
        // not, id still holds R.id.closeButton.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Each getter casts on every read and throws ClassCastException if the field holds another
     * widget type.
     */
    val closeButton: AppCompatImageView
        get() = binding.innerCircle as AppCompatImageView

    val description: AppCompatTextView
        get() = binding.outlineInvisibleView as AppCompatTextView

    val navText: AppCompatTextView
        get() = binding.roomNameActivityLevelText as AppCompatTextView

    val nextButton: PrimaryButton
        get() = binding.roomNameText as PrimaryButton

    /**
     * The back button (held in the binding's rippleBackground) under the name previousButton.
     */
    val previousButton: SecondaryButton
        get() = binding.rippleBackground as SecondaryButton

    val title: AppCompatTextView
        get() = binding.frameParentLayout as AppCompatTextView
}
