package app.altaza.callbacks

import android.widget.TextView
import app.binding.SpeedTestBinding
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.DateTimeUtils
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestFragment2
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultResponse

/**
 * Actions run on a screen's binding, chosen by [kind]; [first], [second] and [third] are what the
 * action works on.
 *
 * 2 = shows a finished speed test on the speed test screen ([fragment] a SpeedTestFragment2,
 *     [first] the result, [second] when it ran (ms, null for now), [third] the connected devices).
 * Other kinds are not known here yet: their screens' groups add a branch.
 */
class FragmentBindingAction(
    val kind: Int,
    val fragment: Any,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : (Any?) -> Unit {

    override fun invoke(binding: Any?) {
        when (kind) {
            2 -> showSpeedTestResult(binding as SpeedTestBinding)
            else -> throw IllegalStateException("FragmentBindingAction: kind $kind not known")
        }
    }

    /** Fills the result panel and moves from the gauge to it. */
    private fun showSpeedTestResult(binding: SpeedTestBinding) {
        val screen = fragment as SpeedTestFragment2
        val result = first as SpeedTestResultResponse
        val ranAt = second as Long?
        val connectedDevices = third as Int?
        val panel = binding.speedTestPanelBinding
        panel.downloadSpeed.text = result.downloadValue.toString()
        panel.downloadSpeedUnit.text = result.downloadUnit
        panel.uploadSpeed.text = result.uploadValue.toString()
        panel.uploadSpeedUnit.text = result.uploadUnit
        panel.latency.text = "${result.latencyValue} ${result.latencyUnit}"
        panel.speedTestTime.text = DateTimeUtils.formatInDeviceZone(ranAt ?: System.currentTimeMillis())
        panel.activeDevices.findViewById<TextView>(R.id.value)?.text = "${connectedDevices ?: 0}"
        screen.animateTransition(binding.buttonContainer, panel.root, null)
    }
}
