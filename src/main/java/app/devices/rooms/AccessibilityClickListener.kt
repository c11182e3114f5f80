/*
 * On click, sets the clicked view's accessibility delegate from the TutorialViewPagerModel at
 * position in the adapter's items: mode 0 uses imgAccessibilityText, and any other mode passes
 * textHeading and ",heading" to x0_2.e.
 */
package app.devices.rooms

import android.view.View

import androidx.compose.ui.platform.t_2

import accessibility.ComposeExtensions
import app.onboarding.MixedListAdapter
import app.reflect.TutorialViewPagerModel

import com.google.crypto.tink.shaded.protobuf.x0_2

class AccessibilityClickListener(val state: MixedListAdapter, val position: Int, val mode:Int) : View.OnClickListener {
     override fun onClick(view: View) {
        when(mode){
            0->
            {
                // Both branches throw ClassCastException if the item at position is not a
                // TutorialViewPagerModel.
                val model = state.items[position] as TutorialViewPagerModel
                ComposeExtensions.setAccessibilityDelegate(view, t_2(false, model.imgAccessibilityText, null))
            }
            else -> {
                val model = state.items[position] as TutorialViewPagerModel
                ComposeExtensions.setAccessibilityDelegate(view, t_2(false, x0_2.e(model.textHeading, ",heading"), null))
            }
        }

    }

}
