/*
 * Exposes the current device's type and lower-cased name from CommonUtils, plus a LiveData of the
 * router's LED status that getLedStatus fills by running ledStatusLambda in its own coroutine
 * scope.
 */
package app.equipment.router

import androidx.lifecycle.MutableLiveData as j0_2
import app.bootup.BaseViewModel
import app.equipment.router.ledStatusLambda
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.vz_crsp_sdk_lib.model.LedStatus
import repository.ParentalControlRepository

class DeviceInfoViewModel(
	val repository: ParentalControlRepository
): BaseViewModel() {


	val ledStatus = j0_2<LedStatus>()
	val ledStatusView = ledStatus


	fun getDeviceTypeName(): String? {
		return AppUtils2.getCurrentDevice()?.type
	}

	fun getLowerCaseDeviceName(): String? {
		return AppUtils2.getCurrentDevice()?.name?.lowercase()
	}

	/** Loads the router's LED status into ledStatus; a failure goes to handleError. */
	suspend fun getLedStatus() {
		// coroutineScope returns only after the lambda and any child coroutines it starts have
		// finished.
		kotlinx.coroutines.coroutineScope { ledStatusLambda().invoke(this) }
	}



}
