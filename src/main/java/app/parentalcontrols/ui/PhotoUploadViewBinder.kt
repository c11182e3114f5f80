/*
 * Does one of two jobs, chosen by mode. Mode 0 looks up the four option text views under the
 * fragment's root view and wraps them in a QuadTextBinding; any other mode closes the sheet and
 * records the library choice in the view model. Lookups run in a fixed order and stop at the first
 * missing view.
 */
package app.parentalcontrols.ui

import android.widget.LinearLayout
import android.widget.TextView
import app.binding.QuadTextBinding
import androidx.viewbinding.ViewBindings
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.parentalcontrols.fragments.PhotoUploadOptionsFragment

// mode 0 binds the option views, any other mode picks the library option
class PhotoUploadViewBinder(
    private val fragment: PhotoUploadOptionsFragment,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val root = fragment.requireView()

                // Id of the view being looked up, reported if it is missing
                var missingId = R.id.cameraOption
                // missingId is updated just before each lookup, so the thrown message names the
                // view that failed; for example, if cameraOption exists but cancelTextview does
                // not, the error names cancelTextview.
                val tv1 = ViewBindings.findChildViewById(root, R.id.cameraOption) as TextView?
                if (tv1 != null) {
                    missingId = R.id.cancelTextview
                    val tv2 = ViewBindings.findChildViewById(root, R.id.cancelTextview) as TextView?
                    if (tv2 != null) {
                        missingId = R.id.libraryOption
                        val tv3 = ViewBindings.findChildViewById(root, R.id.libraryOption) as TextView?
                        if (tv3 != null) {
                            missingId = R.id.removeOption
                            val tv4 = ViewBindings.findChildViewById(root, R.id.removeOption) as TextView?
                            if (tv4 != null) {
                                // The root is cast to LinearLayout, so a root of any other type
                                // throws ClassCastException here.
                                return QuadTextBinding(
                                    root as LinearLayout,
                                    tv1,
                                    tv2,
                                    tv3,
                                    tv4
                                )
                            }
                        }
                    }
                }
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            else -> {
                // The sheet is dismissed at once, then the view model receives the LIBRARY state,
                // and the call returns Unit.
                fragment.dismissNow()
                fragment.viewModel.setPhotoUploadState(PhotoUploadBottomSheetActions.LIBRARY)
                return Unit
            }
        }
    }
}
