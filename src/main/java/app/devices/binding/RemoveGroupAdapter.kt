/*
 * Creates rows for removing devices from a group. Each row inflates a PcDeviceItemBinding and
 * wraps it in a ParentalGroupViewHolder, whose constructor for this adapter sets viewType to 0.
 * The group name, removal type and both callbacks are only stored here.
 */
package app.devices.binding

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.PcDeviceItemBinding
import app.build.BaseViewHolder
import com.pelvatix.homeapp.parentalcontrols.adapter.RemoveDeviceType
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

class RemoveGroupAdapter(val context: Context, val groupName: String, val removeDeviceType: RemoveDeviceType, val onRemoveClicked: (ParentalControlDevice) -> Unit, val onShowDialog: (
    String,
    String,
    ParentalControlDevice) -> Unit): DeviceItemBinder() {
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): ParentalGroupViewHolder {
        val binding = PcDeviceItemBinding.inflate(LayoutInflater.from(parent.context),parent)
        return ParentalGroupViewHolder(this, binding)
    }
}
