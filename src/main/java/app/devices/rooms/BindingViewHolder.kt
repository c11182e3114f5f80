/*
 * View holder keeping a description item binding, with its constraint root as the item view.
 */
package app.devices.rooms

import app.binding.common.DescriptionItemBinding
import app.build.BaseViewHolder

class BindingViewHolder(val binding: DescriptionItemBinding) :
    BaseViewHolder(binding.constraintRoot)
