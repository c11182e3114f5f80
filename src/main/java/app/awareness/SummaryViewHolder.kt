/*
 * Holds an AltaZaBinding row for a SupportListAdapter, with a mutable selected flag that starts
 * false.
 */
package app.awareness

import app.build.BaseViewHolder
import app.binding.AltaZaBinding
import app.support.adapter.SupportListAdapter

class SummaryViewHolder(val host: SupportListAdapter, val binding: AltaZaBinding) : BaseViewHolder(binding.rootView) {

    var selected = false

}
