/*
 * Holds one category usage row: its binding plus the position and category data it was last given.
 */
package app.usage.ui

import app.build.BaseViewHolder
import app.home3.LayoutViewBinding
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.DataUsagePerCategory
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.DateUsagePercentagesPerCategory

class UsageItemViewHolder(val binding: LayoutViewBinding) :
    BaseViewHolder(binding.root) {
    /**
     * The JVM accessors are renamed to getBoundPosition and setBoundPosition, so Java callers must
     * use those names.
     */
    @get:JvmName("getBoundPosition") @set:JvmName("setBoundPosition")
    var position: Int = 0
    /**
     * Both data fields start null and stay null until the owner assigns them.
     */
    var dataUsagePerCategory: DataUsagePerCategory? = null
    var datePercentages: DateUsagePercentagesPerCategory? = null
}
