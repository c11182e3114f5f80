/*
 * Holds an ActivityBubbleViewBinding row; MenuItemsAdapter creates only this holder and casts
 * every holder it binds to it.
 */
package app.awareness

import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityBubbleViewBinding

class MenuItemViewHolder(val binding: ActivityBubbleViewBinding) : RecyclerView.ViewHolder(binding.rootView)
