/*
 * View holder for a phone number row, keeping its adapter and binding so click listeners can reach
 * both.
 */
package app.devicedetails

import app.build.BaseViewHolder
import app.binding.common.FeatureCardBinding

class PhoneNumberViewHolder(val adapter: PhoneNumberAdapter, val binding: FeatureCardBinding) :
    BaseViewHolder(binding.constraintRoot) {
    companion object {
        @JvmField
        val viewType = 0
    }
}
