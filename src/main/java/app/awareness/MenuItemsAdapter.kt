/*
 * Shows a settings menu with one row per MenuItem, all built from one layout. Creating a holder
 * looks up each required child view and wraps them in an ActivityBubbleViewBinding. Binding fills
 * the menu name, attaches click listeners, and uses the item's toggle and its exact name to pick
 * which of the switch, description, arrow and plan views show. The Notifications row is drawn
 * disabled while motion sensing is off. Because motionSensingEnabled is fixed at construction,
 * rebinding alone never shows a new state.
 */
package app.awareness

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.compose.ui.platform.t_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityBubbleViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.dorrotro.android.client.appsdk.adaptive.signup.ClickDispatcher as d_2
import com.dorrotro.android.client.appsdk.adaptive.signup.e_2
import com.pelvatix.homeapp.R
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.MenuItem
import factory.LoggerFactory

class MenuItemsAdapter(
    val motionSensingEnabled: Boolean,
    val updateSettingsMenu: StatusCallback,
    val menuList: List<MenuItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = menuList.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val menuViewHolder = holder as MenuItemViewHolder
        val menuItem = menuList[position]
        val binding = menuViewHolder.binding

        (binding.roomNameActivityLevelText as TextView).text = menuItem.menuName
        (binding.outlineInvisibleView as View).setOnClickListener(
            d_2(
                menuItem,
                this,
                menuViewHolder,
                8
            )
        )

        // Rows with a toggle show the switch, set from motionSensingEnabled, and a fixed
        // description in place of the arrow. Rows without one hide the switch and show the arrow.
        if (menuItem.toggleSwitch != null) {
            (binding.roomNameText as Switch).visibility = View.VISIBLE
            binding.rippleBackground.visibility = View.GONE
            binding.innerCircle.visibility = View.VISIBLE
            (binding.innerCircle as TextView).text = "Allows the system to detect movement."
            (binding.roomNameText as Switch).isChecked = motionSensingEnabled
        } else {
            (binding.roomNameText as Switch).visibility = View.GONE
            binding.rippleBackground.visibility = View.VISIBLE
        }

        // Names are matched exactly, so any other spelling skips this branch. Every other row
        // hides frameParentLayout so a recycled holder does not keep showing it.
        if (menuItem.menuName == "Manage my plan") {
            binding.rippleBackground.visibility = View.GONE
            binding.frameParentLayout.visibility = View.VISIBLE
        } else {
            binding.frameParentLayout.visibility = View.GONE
        }

        (binding.roomNameText as Switch).setOnClickListener(e_2(19, this, menuViewHolder))

        // The Motion sensing row stops its root from taking clicks and puts its own accessibility
        // delegate on the switch.
        if (menuItem.menuName == "Motion sensing") {
            binding.rootView.isClickable = false
            ViewCompat.setAccessibilityDelegate(binding.roomNameText as Switch, t_2(false, "Motion sensing", null))
        }

        // Notifications returns early so the shared enabled styling below cannot overwrite its
        // disabled look. When motion sensing is off, the row gets disabled text styles and a
        // gray-tinted disabled arrow.
        if (menuItem.menuName == "Notifications") {
            if (motionSensingEnabled) {
                ea_2.T(binding.rippleBackground)
                showEnabled(binding)
            } else {
                (binding.roomNameActivityLevelText as TextView).setTextAppearance(R.style.List_Title_Disabled)
                (binding.innerCircle as TextView).setTextAppearance(R.style.BodySmallRegularDisabled)
                binding.rippleBackground.setBackgroundResource(R.drawable.baseline_arrow_forward_disabled_24)
                (binding.rippleBackground as ImageView).setColorFilter(
                    ContextCompat.getColor(binding.rippleBackground.context, R.color.cool_gray_3),
                    PorterDuff.Mode.SRC_IN
                )
            }
            return
        }

        // Every remaining row takes the enabled look; Motion sensing then differs from the rest
        // only in which ea_2 call receives the arrow view.
        showEnabled(binding)
        if (menuItem.menuName == "Motion sensing") {
            ea_2.z(binding.rippleBackground)
        } else {
            ea_2.T(binding.rippleBackground)
        }
    }

    /** The enabled look, which a recycled row takes back from a disabled Notifications row. */
    private fun showEnabled(binding: ActivityBubbleViewBinding) {
        (binding.roomNameActivityLevelText as TextView).setTextAppearance(R.style.List_Title)
        (binding.innerCircle as TextView).setTextAppearance(R.style.BodySmallRegularColor)
        binding.rippleBackground.setBackgroundResource(R.drawable.baseline_arrow_forward_24)
        (binding.rippleBackground as ImageView).setColorFilter(
            ContextCompat.getColor(binding.rippleBackground.context, R.color.black),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * The viewType is ignored, since every row uses the same layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LoggerFactory.inflate(
            parent,
            "parent",
            R.layout.home_awareness_settings_menu_item,
            parent,
            false
        )
        // missingId always holds the ID being looked up, so when a lookup returns null the
        // exception names that first missing view. Lookups run in the order imageView, menuDesc,
        // menuName, motionSensingSwitch, uriLink.
        var missingId = R.id.imageView
        val imageView = ViewBindings.findChildViewById(view, R.id.imageView) as ImageView?
        if (imageView != null) {
            missingId = R.id.menuDesc
            val menuDesc = ViewBindings.findChildViewById(view, R.id.menuDesc) as TextView?
            if (menuDesc != null) {
                // The layout's root must be a ConstraintLayout, and it fills both root slots of
                // the binding.
                val layout = view as ConstraintLayout
                missingId = R.id.menuName
                val menuName = ViewBindings.findChildViewById(view, R.id.menuName) as TextView?
                if (menuName != null) {
                    missingId = R.id.motionSensingSwitch
                    val motionSensingSwitch = ViewBindings.findChildViewById(view, R.id.motionSensingSwitch) as Switch?
                    if (motionSensingSwitch != null) {
                        missingId = R.id.uriLink
                        val uriLink = ViewBindings.findChildViewById(view, R.id.uriLink) as ImageView?
                        if (uriLink != null) {
                            val inflate = ActivityBubbleViewBinding(
                                layout,
                                imageView,
                                menuDesc,
                                layout,
                                menuName,
                                motionSensingSwitch,
                                uriLink,
                                8
                            )
                            return MenuItemViewHolder(inflate)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


}
