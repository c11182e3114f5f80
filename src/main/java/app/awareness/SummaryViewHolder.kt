package app.awareness

import androidx.recyclerview.widget.RecyclerView
import app.binding.AltaZaBinding
import app.support.adapter.SupportListAdapter

/**
 * selected starts false for every newly created holder.
 */
class SummaryViewHolder(val host: SupportListAdapter, val binding: AltaZaBinding) : RecyclerView.ViewHolder(binding.rootView) {

    var selected = false

}
