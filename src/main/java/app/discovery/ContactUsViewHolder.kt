package app.discovery

import app.binding.common.EquipmentItemBinding
import app.build.BaseViewHolder

/** A row of the contact-us list: arrow, description, icon and title in [binding]. */
class ContactUsViewHolder(val binding: EquipmentItemBinding) : BaseViewHolder(binding.root)
