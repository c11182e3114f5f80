/*
 * Turns a speed-test button press into a no-argument callback whose behaviour is fixed by actionId
 * when it is built. Action 0 returns the screen to its pre-test layout: it resets the speedometer
 * and start button, then runs SpeedTestUiUpdater and two ViewVisibilityAction passes against the
 * fragment's binding. Any other id records the click, animates back from the result panel when the
 * last run succeeded, and restarts the test.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.binding.SpeedTestBinding

internal class SpeedTestClickAction(
    val actionId: Int,
    val fragment: SpeedTestFragment2,
    val binding: SpeedTestBinding,
) : () -> Unit {
    /**
     * Argument order picks the action: (fragment, binding) gives id 1, the restart path that
     * SpeedTestUiUpdater action 2 hands to the bottom sheet.
     */
    constructor(fragment: SpeedTestFragment2, binding: SpeedTestBinding) : this(
        1,
        fragment,
        binding,
    )

    /**
     * (binding, fragment) gives id 0, the reset path that SpeedTestUiUpdater action 5 passes to
     * the speedometer animation.
     */
    constructor(binding: SpeedTestBinding, fragment: SpeedTestFragment2) : this(
        0,
        fragment,
        binding,
    )

    override fun invoke() {
        when (actionId) {
            0 -> {
                binding.apply {
                    ea_2.z(speedTestPanelBinding.root)
                    ea_2.T(speedTestCommonContainer)
                    speedometer.reset()
                    speedTestStartBtn.resetState()
                    // Id 7 has no case of its own in SpeedTestUiUpdater, so it runs the else
                    // branch, which shows the failure banner.
                    fragment.withBinding(
                        SpeedTestUiUpdater(
                            fragment,
                            7,
                        ),
                    )
                    fragment.withBinding(
                        ViewVisibilityAction(
                            arrayOf(
                                titleText,
                                fiosIp,
                                location,
                                speedometer,
                            ),
                            1,
                        ),
                    )
                    // This pass uses the opposite ViewVisibilityAction id from the one above, so
                    // the two groups of views get opposite calls.
                    fragment.withBinding(
                        ViewVisibilityAction(
                            arrayOf(
                                spaceActiveDevices,
                                activeDevices,
                                bottomSpacer,
                                speedTestStartBtn,
                            ),
                            0,
                        ),
                    )
                }
            }

            else -> {
                // The click is reported before the restart, so it is counted even when no
                // transition runs.
                fragment.performanceTimer.reportClick(
                    VZAnalyticConstants.Value.SpeedTestButton,
                )
                if (fragment.uiState == SpeedTestUIState.Success) {
                    fragment.animateTransition(
                        binding.speedTestPanelBinding.root,
                        binding.speedTestCommonContainer,
                        null,
                    )
                }
                fragment.restartSpeedTest()
            }
        }
    }
}
