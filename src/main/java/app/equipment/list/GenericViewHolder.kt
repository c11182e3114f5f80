/*
 * Holds a DataUsageBarChartBinding, whose root must be a ConstraintLayout, as a BaseViewHolder.
 */
package app.equipment.list

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DataUsageBarChartBinding
import app.build.BaseViewHolder as w1_2

class GenericViewHolder(val binding: DataUsageBarChartBinding) :
    w1_2(binding.root as ConstraintLayout) {

}
