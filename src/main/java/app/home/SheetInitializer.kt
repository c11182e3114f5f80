/*
 * Supplies one of three lazily built objects for a bottom-sheet fragment, chosen by the index
 * fixed at construction. Index 0 inflates the rounded sheet layout and binds it, and index 1
 * builds a screen tracker. Any other index reads the config of the tracker already stored in the
 * owner's lifecycleTracker. The result is typed Any, so the caller casts it to what that index
 * yields.
 */
package app.home

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.analytics.screen.ScreenConfig
import app.analytics.screen.ScreenTracker
import app.binding.RoundedBottomsheetBinding
import androidx.viewbinding.ViewBindings
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment
import androidx.navigation.fragment.findNavController

class SheetInitializer(private val owner: RoundedBottomSheetDialogFragment, private val index: Int) : () -> Any {
    override operator fun invoke(): Any = when (index) {
        0 -> {
            val view = owner.layoutInflater.inflate(R.layout.layout_rounded_bottomsheet, null, false)
            // Holds the ID of the view checked last, so the exception names the first missing
            // view: content is checked first, then dragHandle.
            var missingId = R.id.content
            var binding: RoundedBottomsheetBinding? = null
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.content) != null) {
                missingId = R.id.dragHandle
                val dragHandle = ViewBindings.findChildViewById<View>(view, R.id.dragHandle)
                if (dragHandle != null) {
                    // Only the drag handle is passed on; the content frame is checked for presence
                    // but not kept in the binding.
                    binding = RoundedBottomsheetBinding(view as LinearLayout, dragHandle)
                }
            }
            binding ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        // The screen name is the owner's own value if present, otherwise the current navigation
        // destination's label. If both are null, error() throws IllegalStateException.
        1 -> ScreenTracker(
            ScreenConfig(
                owner.getScreenName()?.value ?: (owner.findNavController().currentDestination?.label
                    ?: error("cannot infer metric screen name for class ${owner.javaClass.simpleName}")).toString()
            )
        )
        else -> (owner.lifecycleTracker.value as ScreenTracker).config()
    }
}
