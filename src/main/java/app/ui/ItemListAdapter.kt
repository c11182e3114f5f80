/*
 * Keeps its own list of the items and shows each one as a plain TextView.
 */
package app.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Shows a list of text items, one row each. */
class ItemListAdapter : RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {
    private val items = ArrayList<CharSequence>()

    class ItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /** Replaces the items shown. */
    fun submit(newItems: List<CharSequence>) {
        // Copies newItems in, so later changes to the caller's list are not shown until submit is
        // called again; every row is redrawn.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Rows are bare TextViews built in code, with no layout resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.textView.text = items[position]
    }

    override fun getItemCount(): Int = items.size
}
