/*
 * Feeds the equipment page's template actions to a RecyclerView, using one of four row layouts for
 * each action. getItemViewType sorts each action by id and description. onCreateViewHolder
 * inflates the matching layout and wraps it in a DescriptionViewHolder or an
 * EquipmentActionViewHolder. onBindViewHolder hands the action, its position and the page fragment
 * to that holder's bind. Badge rows read loadingText when they bind, so callers change it and then
 * call refresh to redraw.
 */
package app.equipment.list

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RouterEquipmentPageFragment
import com.pelvatix.vz_common_mw_lib.template.models.EQTemplateAction
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import app.binding.ActivityBubbleViewBinding
import app.binding.EditViewHolder
import app.binding.ItemRowBinding
import app.binding.common.EquipmentItemBinding
import app.dashboard.util.CommonUtils
import androidx.recyclerview.widget.RecyclerView.ViewHolder as w1_2
import androidx.recyclerview.widget.RecyclerView.Adapter as y0_2
import android.view.ViewGroup

/**
 * action is the list shown in order, deviceDetails supplies the location name for the edit row,
 * and the fragment is passed to every holder as the click listener.
 */
class EquipmentAdapter(
    private val action: List<EQTemplateAction>,
    val deviceDetails: DeviceDetails?
    ,private val equipmentClickListener: RouterEquipmentPageFragment
) : y0_2<w1_2>() {


    /**
     * Text for the badge row; null makes that row show its loading animation instead. Changing it
     * does not redraw any row: only a later bind, such as after refresh, picks it up.
     */
    var loadingText:String?=null

    /** The LED badge row's value (the same text as [loadingText]). */
    var displayValue: String?
        get() = loadingText
        set(value) {
            loadingText = value
        }

    /** Redraws every row, e.g. after [displayValue] or the device's location changed. */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One row per action, in list order; an empty list shows no rows.
        return action.size
    }


    override fun onBindViewHolder(holder: w1_2, position: Int) {
        // Every holder made by onCreateViewHolder extends ActionViewHolder, so this cast holds for
        // all four view types.
        holder as ActionViewHolder
        holder.bind(action[position], position, equipmentClickListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): w1_2 {
        // View types match getItemViewType: 1 is a plain heading row, 2 the device location edit
        // row, 3 a row with a description and 4 the LED badge row.
        return when (viewType) {
            // Type 1 uses the EquipmentItemBinding helper, which selects DescriptionViewHolder
            // kind 1, so the row shows only the action text.
            1 -> DescriptionViewHolder(
                EquipmentItemBinding.inflateEquipment(
                    LayoutInflater.from(parent.context),
                    parent as RecyclerView
                )
            )

            2 -> {
                val view = CommonUtils.inflateView(
                    parent,
                    R.layout.equipment_edit_item,
                    parent,
                    false
                )
                // id reported when a required child view is missing
                var missingId = R.id.view_line
                // Children are looked up in order, and the first missing one's id is reported.
                // missingId starts at view_line, so when the three text views exist but view_line
                // does not, the throw below names view_line.
                val editTextView = ViewBindings.findChildViewById<TextView>(view, R.id.editTextview)
                if (editTextView == null) {
                    missingId = R.id.editTextview
                } else {
                    val headingTextView = ViewBindings.findChildViewById<TextView>(view, R.id.heading_text)
                    if (headingTextView == null) {
                        missingId = R.id.heading_text
                    } else {
                        val preTextView = ViewBindings.findChildViewById<TextView>(view, R.id.preTextview)
                        if (preTextView == null) {
                            missingId = R.id.preTextview
                        } else {
                            val viewLine: View? = ViewBindings.findChildViewById(view, R.id.view_line)
                            if (viewLine != null) {
                                // The edit row is built with the EDIT_KIND constructor, so its
                                // bind sets the location heading and the edit text click.
                                return EquipmentActionViewHolder(
                                    this@EquipmentAdapter,
                                    EditViewHolder(view as ConstraintLayout, editTextView, headingTextView, preTextView, 1)
                                )
                            }
                        }
                    }
                }
                // Reached only when a lookup failed, so a wrong layout or a renamed id fails when
                // the holder is created, not when it binds.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            3 -> {
                val view = CommonUtils.inflateView(
                    parent,
                    R.layout.equipment_description_item,
                    parent,
                    false
                )
                // Same ordered check as the edit row: arrow, description text, heading, then
                // view_line, which is the starting missingId.
                var missingId = R.id.view_line
                val arrowIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow_icon)
                if (arrowIcon == null) {
                    missingId = R.id.arrow_icon
                } else {
                    val decText = ViewBindings.findChildViewById<TextView>(view, R.id.dec_text)
                    if (decText == null) {
                        missingId = R.id.dec_text
                    } else {
                        val headingText = ViewBindings.findChildViewById<TextView>(view, R.id.heading_text)
                        if (headingText == null) {
                            missingId = R.id.heading_text
                        } else {
                            val viewLine: View? = ViewBindings.findChildViewById(view, R.id.view_line)
                            if (viewLine != null) {
                                // ItemRowBinding selects DescriptionViewHolder kind 0, which fills
                                // both the title and the subtitle.
                                return DescriptionViewHolder(
                                    ItemRowBinding(view as ConstraintLayout, arrowIcon, decText, headingText, viewLine, 2)
                                )
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            4->
            {
                val view = CommonUtils.inflateView(
                    parent,
                    R.layout.equipment_badge_item,
                    parent,
                    false
                )
                // Six children are required here, checked in this order: arrow, LED badge,
                // description, heading, loading image, view_line. The first one missing is named.
                var missingId = R.id.view_line
                val arrowIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow_icon)
                if (arrowIcon == null) {
                    missingId = R.id.arrow_icon
                } else {
                    val badgeLed = ViewBindings.findChildViewById<TextView>(view, R.id.badgeLED)
                    if (badgeLed == null) {
                        missingId = R.id.badgeLED
                    } else {
                        val decText = ViewBindings.findChildViewById<TextView>(view, R.id.dec_text)
                        if (decText == null) {
                            missingId = R.id.dec_text
                        } else {
                            val headingText = ViewBindings.findChildViewById<TextView>(view, R.id.heading_text)
                            if (headingText == null) {
                                missingId = R.id.heading_text
                            } else {
                                val loadingImage = ViewBindings.findChildViewById<ImageView>(view, R.id.loadingImageView)
                                if (loadingImage == null) {
                                    missingId = R.id.loadingImageView
                                } else {
                                    val viewLine: View? = ViewBindings.findChildViewById(view, R.id.view_line)
                                    if (viewLine != null) {
                                        // ActivityBubbleViewBinding selects DEFAULT_KIND, the
                                        // badge row that shows loadingText or its loading
                                        // animation.
                                        return EquipmentActionViewHolder(
                                            this@EquipmentAdapter,
                                            ActivityBubbleViewBinding(
                                                view as ConstraintLayout,
                                                arrowIcon,
                                                badgeLed,
                                                decText,
                                                headingText,
                                                loadingImage,
                                                viewLine,
                                                4
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Ids are compared ignoring case and are checked before the description. For example, id
        // "LED" with a description gives 4, id "wifi" with description "On" gives 3, and "wifi"
        // with a null or empty description gives 1.
        return if (action[position].id.equals("devicelocation", ignoreCase = true)) {
            2
        } else if(action[position].id.equals("led", ignoreCase = true)){
            4
        } else {
            val des = action[position].description
            if (!des.isNullOrEmpty() && des.isNotEmpty())
                3
            else
                1
        }
    }
}
