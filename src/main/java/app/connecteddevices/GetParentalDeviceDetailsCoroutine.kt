/*
 * Logs the refresh flag, then requests parental-control device details, passing the negated flag
 * to the service.
 */
package app.connecteddevices

import api.ParentalControlServices

internal suspend fun getParentalDeviceDetailsCoroutine(
    viewModel: ParentalControlViewModel,
    refresh: Boolean
) = run {
    viewModel.logger.error("getParentalDeviceDetails api call and refresh $refresh")
    ParentalControlServices.getParentalControl().getParentalDeviceDetails(!refresh)
}
