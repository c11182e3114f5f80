/*
 * Supplies the header row for adding a device. It keeps an expansion flag and builds each view
 * holder by inflating the device item binding against the RecyclerView parent, then passes itself
 * to ParentalGroupViewHolder so the holder can reach the context, group name and onAddClicked
 * callback.
 */
package app.devices.binding

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.PcDeviceItemBinding
import app.build.BaseViewHolder

class AddDeviceHeaderAdapter(val context: Context, val groupName: String, val onAddClicked:
(Any?) -> Unit) : DeviceItemBinder() {

    var isExpanded = false

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): ParentalGroupViewHolder {
          val v = PcDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent)

        return ParentalGroupViewHolder(this, v)
    }

    
}
