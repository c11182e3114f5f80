/*
 * Holds an ActivityBubbleViewBinding row together with its NotificationLogAdapter host.
 */
package app.awareness

import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityBubbleViewBinding

class MenuBindingViewHolder(val host: NotificationLogAdapter, val binding: ActivityBubbleViewBinding) : RecyclerView.ViewHolder(binding.rootView)
