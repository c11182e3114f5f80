/*
 * Wraps one of five binding kinds as a row of the connected devices list and records which kind
 * was used as an integer view type. Each constructor hands its binding's root view to
 * ConstraintViewHolder, then stores the adapter and the binding under the common ViewBinding type.
 * Callers must check viewType before casting binding back to a concrete class.
 */
package app.devices

import app.binding.ActivityBubbleViewBinding
import app.binding.AdapterDeviceGroupListItemBinding
import app.binding.EditViewHolder
import app.binding.ItemRowBinding
import androidx.viewbinding.ViewBinding as RootBinding
import app.binding.common.EquipmentItemBinding

class ConnectedDevicesHolder : ConstraintViewHolder {
    /**
     * Fixed by the chosen constructor: 0 edit holder, 1 equipment item, 2 device group list item,
     * 3 item row, 4 bubble view, 5 bubble view with a variant.
     */
    val viewType: Int
    val parentAdapter: ConnectedDevicesAdapter
    val binding: RootBinding

    constructor(parentAdapter: ConnectedDevicesAdapter, binding: AdapterDeviceGroupListItemBinding) :
            super(binding.rootView) {
        viewType = 2
        this.parentAdapter = parentAdapter
        this.binding = binding
    }

    constructor(parentAdapter: ConnectedDevicesAdapter, binding: ActivityBubbleViewBinding) :
            super(binding.root) {
        viewType = 4
        this.parentAdapter = parentAdapter
        this.binding = binding
    }

    constructor(parentAdapter: ConnectedDevicesAdapter, binding: EquipmentItemBinding) :
            super(binding.constraintRoot) {
        viewType = 1
        this.parentAdapter = parentAdapter // Assign parentAdapter
        this.binding = binding // Assign binding
    }

    constructor(parentAdapter: ConnectedDevicesAdapter, binding: ItemRowBinding) :
            super(binding.rootView) {
        viewType = 3
        this.parentAdapter = parentAdapter
        this.binding = binding
    }

    /**
     * The variant argument only selects this overload and is never stored, so every holder built
     * here reports 5 whatever variant is passed.
     */
    constructor(parentAdapter: ConnectedDevicesAdapter, binding: ActivityBubbleViewBinding, variant: Int) :
            super(binding.root) {
        viewType = 5
        this.parentAdapter = parentAdapter
        this.binding = binding
    }

    constructor(parentAdapter: ConnectedDevicesAdapter, binding : EditViewHolder) :
            super(binding.rootView) {
        viewType = 0
        this.parentAdapter = parentAdapter // Assign parentAdapter
        this.binding = binding // Assign binding
    }



    companion object {
        /**
         * Same value as the view type given to the edit-holder constructor.
         */
        const val DEFAULT_VIEW_TYPE = 0
    }


}
