/*
 * Base holder whose item view must be a ConstraintLayout, exposing it again as a plain View field.
 */
package app.devices

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.build.BaseViewHolder

abstract class ConstraintViewHolder(view: ConstraintLayout) : BaseViewHolder(view) {
    val view: View = view
}
