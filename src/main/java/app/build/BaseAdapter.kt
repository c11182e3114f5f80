package app.build

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The base of the app's list adapters. Lists are always hosted by a RecyclerView, so holders are
 * created from the RecyclerView itself: subclasses override either form of onCreateViewHolder.
 */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(parent as RecyclerView, viewType)

    open fun onCreateViewHolder(parent: RecyclerView, viewType: Int): VH =
        throw UnsupportedOperationException("${javaClass.name} creates no view holders")
}
