package app.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a player panel's main settings list. */
open class SettingsItemHolder(itemView: View, val controls: SettingsHost) : RecyclerView.ViewHolder(itemView) {
    /** The row's position in its adapter, or -1 while it has none. */
    fun currentPosition(): Int = bindingAdapterPosition
}
