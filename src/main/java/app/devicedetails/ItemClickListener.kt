package app.devicedetails

import android.view.View
import notifications.settings.SettingsAdapter

/**
 * A tap on a day of the day selector: the day at [position] is selected, or unselected when it
 * was, and its row is drawn again.
 */
class ItemClickListener(
    private val adapter: SettingsAdapter,
    private val position: Int,
    private val holder: SingleTextViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val days = adapter.selectedDays
        if (days.contains(position)) days.remove(position) else days.add(position)
        adapter.selectedLabels = days.sorted()
        adapter.notifyItemChanged(holder.bindingAdapterPosition.takeIf { it >= 0 } ?: position)
    }
}
