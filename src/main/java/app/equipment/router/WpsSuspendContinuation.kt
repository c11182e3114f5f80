/*
 * Suspending wrapper that calls the view model's fetchConnectedDevice with null.
 */
package app.equipment.router

internal class WpsSuspendContinuation(
    private val viewModelRef: WpsViewModel,
) {
    suspend operator fun invoke() = viewModelRef.fetchConnectedDevice(null)
}
