package backpress

import android.view.View
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner

/** Walking a view tree for its back press dispatcher owner. */
object ViewTreeFunctions {
    /** The parent of a view, or null at the root. */
    @JvmField
    val nextView: (View) -> View? = { view -> view.parent as? View }

    /** The back press dispatcher owner set on a view or one of its parents, or null. */
    @JvmField
    val ownerOf: (View) -> BackPressOwner? = { view -> view.findViewTreeOnBackPressedDispatcherOwner() }
}
