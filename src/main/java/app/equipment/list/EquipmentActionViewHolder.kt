/*
 * Row holder for the equipment list's two interactive rows: a status badge row and an editable
 * row. Each public constructor takes its own binding type and records DEFAULT_KIND or EDIT_KIND,
 * and bind casts the stored binding back by that kind. The badge row reads the adapter's
 * loadingText each time it binds, so it changes only when the adapter rebinds it.
 */
package app.equipment.list

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.template.models.EQTemplateAction
import app.binding.ActivityBubbleViewBinding
import app.binding.EditViewHolder
import androidx.viewbinding.ViewBinding as a_2

class EquipmentActionViewHolder : ActionViewHolder {

    companion object{
        const val DEFAULT_KIND = 0
        const val EDIT_KIND = 1
    }

    private val kind: Int
    private val adapter: EquipmentAdapter
    private val binding: a_2

    constructor(adapter: EquipmentAdapter, binding: ActivityBubbleViewBinding) : this(
        0,
        adapter,
        binding,
        binding.root
    )

    constructor(adapter: EquipmentAdapter, binding: EditViewHolder) : this(
        1,
        adapter,
        binding,
        binding.root
    )

    private constructor(
        kind: Int,
        adapter: EquipmentAdapter,
        binding: a_2,
        view: ConstraintLayout
    ) : super(view) {
        this.kind = kind
        this.adapter = adapter
        this.binding = binding
    }

    override fun bind(
        action: EQTemplateAction,
        position: Int,
        equipmentClickListener: DeviceDetailsView
    ) {
        when (kind) {
            DEFAULT_KIND -> {
                super.bind(action, position, equipmentClickListener)
                val charBinding = binding as ActivityBubbleViewBinding
                (charBinding.roomNameActivityLevelText as TextView).setText(action.text)
                (charBinding.outlineInvisibleView as TextView).setText(action.description)
                // Non-null loadingText replaces the animated dots with that text; null shows the
                // dots and restarts their animation. Both branches set the visibility of both
                // views, so a recycled row never keeps the other state's views.
                val technicalText = adapter.loadingText
                if (technicalText != null) {
                    ((charBinding.roomNameText as View).background as AnimationDrawable?)?.stop()
                    (charBinding.innerCircle as TextView).setText(technicalText)
                    charBinding.innerCircle.visibility = View.VISIBLE
                    (charBinding.roomNameText as View).visibility = View.GONE
                } else {
                    charBinding.innerCircle.visibility = View.GONE
                    (charBinding.roomNameText as View).visibility = View.VISIBLE
                    (charBinding.roomNameText as View).setBackgroundResource(R.drawable.loading_dot_animation)
                    ((charBinding.roomNameText as View).background as AnimationDrawable?)?.start()
                }
            }

            EDIT_KIND -> {
                // Only the device location row gets its heading here: the location name, or
                // "Unspecified" when the name is null or blank. In EquipmentAdapter, only that id
                // produces an edit row.
                if (action.id.equals("devicelocation", true))
                    (binding as EditViewHolder).headingText.setText(adapter.deviceDetails?.locationName.takeUnless { it.isNullOrBlank() } ?: "Unspecified")

                val txt = binding as EditViewHolder
                // Unlike the badge row, super.bind is not called: only the edit text view is
                // clickable, and its handler carries EDIT_KIND.
                txt.editTextview.setOnClickListener(EquipmentClickHandler(equipmentClickListener, action, position, EquipmentActionViewHolder.EDIT_KIND))
                x0_2.x(false, "${txt.preTextview.text}${txt.headingText.text}${txt.editTextview.text}", null, txt.editTextview)
            }
        }
    }
}
