package app.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The base of the app's card lists: a [ListAdapter] whose items are compared by [diffCallback].
 * Lists are always hosted by a RecyclerView, so holders are created from the RecyclerView itself.
 */
abstract class BaseCardAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<in T>) :
    ListAdapter<T, VH>(@Suppress("UNCHECKED_CAST") (diffCallback as DiffUtil.ItemCallback<T>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(parent as RecyclerView, viewType)

    abstract fun onCreateViewHolder(parent: RecyclerView, viewType: Int): VH
}
