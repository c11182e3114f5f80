/*
 * Checks connectivity once; when offline, calls withBinding with a kind-1 ErrorFragmentCallback,
 * which starts observing network state.
 */
package app.dashboard.init

import com.pelvatix.homeapp.app.appstart.error.ErrorControllerFragment
import com.pelvatix.homeapp.common.utils.DeviceHolder

class CheckInternetSuspendLambda (
	val fragment: ErrorControllerFragment,) {
	suspend fun checkInternet() {
		val isOnline = DeviceHolder.isOnline()
		if (!isOnline) {
			fragment.withBinding(ErrorFragmentCallback(fragment, 1))
		
		}
	}
}
