/*
 * Reacts to taps on one search history row. Mode 0 logs a clear-history click and removes the term
 * from saved history; any other mode logs a selection and runs a DevicesSearchAction with the term
 * through the fragment's withBinding.
 */
package app.devices

import android.view.View
import app.binding.DevicesSearchBinding
import app.devices2.DevicesSearchAction
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

class SearchHistoryClickListener(
    val adapter: SearchHistoryAdapter,
    val text: String,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                with(adapter.searchHistoryClickListener.fragment) {
                    performanceTimer.reportClick(VZAnalyticConstants.Value.DeviceSearchClearHistory)
                    val updatedList = historyViewModel.getSearchHistory()
                    // Removes a single matching entry even if the history holds duplicates; the
                    // shortened list is then saved back.
                    updatedList.remove(text)
                    historyViewModel.saveSearchHistory(updatedList)
                }
            }

            else -> {
                with(adapter.searchHistoryClickListener.fragment) {
                    performanceTimer.reportClick(VZAnalyticConstants.Value.DeviceSearchSelectedFromHistory)
                    withBinding(
                        DevicesSearchAction(
                            this@with,
                            text
                        )
                    )
                }
            }
        }
    }
}
