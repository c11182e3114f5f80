/*
 * Coil request listener that logs one line per finished load: a debug line naming the data source
 * on success, an error line with the throwable's message on failure.
 */
package imageloader

import app.imageloader.ImageLoaderConfig
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.pelvatix.homeapp.parentalcontrols.DeviceGroupImageView

/** Logs how the load of a device group's picture ([urlAndTime]) into [view] ended. */
class AntennaListener(
    val urlAndTime: Pair<String, String?>,
    val view: DeviceGroupImageView
) : ImageRequest.Listener {

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        // The pair prints as (url, time), showing null when there is no time.
        ImageLoaderConfig.logger.debug("Image loaded - $urlAndTime from ${result.dataSource}")
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        ImageLoaderConfig.logger.error("Image load failed - $urlAndTime: ${result.throwable.message}")
    }
}
