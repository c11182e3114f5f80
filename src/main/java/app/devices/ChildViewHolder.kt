/*
 * Item holder for the parental control group list, built on the layout view of a typed container
 * binding and keeping its adapter for later use.
 */
package app.devices

import app.binding.TypedContainerBinding
import app.build.BaseViewHolder

class ChildViewHolder(
    val parentAdapter: ParentalControlGroupAdapter,
    val parentBinding: TypedContainerBinding,
) : BaseViewHolder(parentBinding.layout) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
