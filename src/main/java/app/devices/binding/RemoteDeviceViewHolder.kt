/*
 * Pairs an assigned-device row binding with its AssignedDeviceListAdapter, rooted at the binding's
 * rootLayout.
 */
package app.devices.binding

import app.binding.common.DeviceGroupItemBinding
import app.build.BaseViewHolder

class RemoteDeviceViewHolder(val adapter : AssignedDeviceListAdapter, val binding : DeviceGroupItemBinding) : BaseViewHolder(binding.rootLayout)
