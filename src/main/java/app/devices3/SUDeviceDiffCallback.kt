package app.devices3

import androidx.recyclerview.widget.DiffUtil
import com.pelvatix.vz_common_mw_lib.session.models.bootup.SUDevice

/** Router cards are the same item when they show the same device id, and unchanged when the pairs are equal. */
object SUDeviceDiffCallback : DiffUtil.ItemCallback<Pair<String?, SUDevice>>() {
    override fun areItemsTheSame(oldItem: Pair<String?, SUDevice>, newItem: Pair<String?, SUDevice>): Boolean =
        oldItem.second.device.id == newItem.second.device.id

    override fun areContentsTheSame(oldItem: Pair<String?, SUDevice>, newItem: Pair<String?, SUDevice>): Boolean =
        oldItem == newItem
}
