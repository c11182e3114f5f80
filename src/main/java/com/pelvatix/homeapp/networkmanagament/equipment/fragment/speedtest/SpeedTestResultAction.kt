/*
 * Acts on the history fragment's list binding: type 0 opens the speed-test bottom sheet, and any
 * other type shows the empty-history message.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import android.view.View
import app.binding.TextListBinding
import app.config.RemoteConfig
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.networkmanagament.equipment.model.SpeedTestRunStatus

internal class SpeedTestResultAction(
    private val fragment: SpeedTestHistoryFragment,
    private val actionType: Int,
) : (TextListBinding) -> Unit {
    override fun invoke(b: TextListBinding) {
        when (actionType) {
            0 -> {
                // The run button is disabled while a run is already STARTED. The sheet is stored
                // on the fragment, and tapping run calls back into startCallback.
                SpeedTestBottomSheet(
                    fragment.routerViewModel.runStatus == SpeedTestRunStatus.STARTED
                ) { fragment.startCallback() }
                    .apply {
                        show(fragment.parentFragmentManager, "SpeedTestBottomSheet")
                        fragment.bottomSheet = this
                    }
            }

            else -> {
                b.recyclerView.visibility = View.GONE

                // The period in days comes from remote config, defaults to 90 when absent, and is
                // formatted into the message text.
                val historyDays =
                    RemoteConfig.getInstance().getInt(
                        listOf("network_management", "speed_test_history_period"),
                    ) ?: 90
                val displayString = fragment.getString(R.string.you_haven_t_run_a_speed_test_in_the_past_30_days, historyDays.toString())
                b.textView.run {
                    text = displayString
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
