package app.discovery

import androidx.recyclerview.widget.DiffUtil

/**
 * A list adapter's item comparison made of two functions: [onItemsTheSame] tells whether two
 * items stand for the same entry, [onContentsTheSame] whether that entry shows the same contents.
 */
fun <T : Any> ItemDiffCallback(
    onItemsTheSame: (T, T) -> Boolean,
    onContentsTheSame: (T, T) -> Boolean,
): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = onItemsTheSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = onContentsTheSame(oldItem, newItem)
}
