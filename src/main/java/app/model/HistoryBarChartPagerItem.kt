/*
 * Bundles one selected day, as both LocalDate and Calendar, with HistoryData and a pager id
 * string.
 */
package app.model

import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HistoryData
import java.time.LocalDate
import java.util.Calendar

data class HistoryBarChartPagerItem(
    val selectedDate: LocalDate,
    val selectedDateTime: Calendar,
    val historyData: HistoryData,
    val barChartPagerId: String
)
