package app.build

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The view holder the app's list adapters share: a holder for one item view. */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
