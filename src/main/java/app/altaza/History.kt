/*
 * Pairs week-at-glance data with a progress flag, which check returns.
 */
package app.altaza

import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeekAtGlance

data class History(
    val weekAtGlance: WeekAtGlance?,
    val progress: Boolean
) : Condition() {
    override fun check(): Boolean = progress
}
