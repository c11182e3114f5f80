package app.equipment.ui

import android.widget.TextView
import com.pelvatix.homeapp.R

/** Shows the switch state next to a switch: "on" or "off", as text and as what is spoken. */
fun TextView.setTextAndContentDescription(enabled: Boolean) {
    val state = context.getString(if (enabled) R.string.state_on else R.string.state_off)
    text = state
    contentDescription = state
}
