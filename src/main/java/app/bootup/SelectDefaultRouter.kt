/*
 * Logs the choice, then posts the given device to the controller's defaultRouter LiveData for
 * observers.
 */
package app.bootup

import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device

class SelectDefaultRouter(
    private val viewModel: SessionController,
    private val device: Device
) {
    suspend operator fun invoke() {
        viewModel.logger.error("Default router selected")
        viewModel.defaultRouter.setValue(device)
    }
}
