/*
 * View model that loads router details from RouterService into a nullable LiveData and exposes a
 * reset-modem result as a one-time event. Read errors are passed to handleError after the details
 * are cleared.
 */
package app.equipment.router

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bootup.BaseViewModel
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import repository.ParentalControlRepository
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails
import services.RouterService
import app.locator.RepositoryBinding as TroubleshootingRepository

class RouterEquipmentViewModel(
    troubleshootingRepository: TroubleshootingRepository,
    internal val routerRepository: ParentalControlRepository,
) : BaseViewModel() {

    private val _isResetModemResult = MutableLiveData<ConsumableEvent<Boolean>>()
    val isResetModemResult: LiveData<ConsumableEvent<Boolean>> = _isResetModemResult

    private val _result = MutableLiveData<RouterDetails?>()

    /** The router's details after [getRouterDetails]: null when they could not be read. */
    val result: LiveData<RouterDetails?> = _result

    /** Reads the router's details afresh into [result]; a failure also goes to handleError. */
    suspend fun getRouterDetails() {
        val outcome = RouterService.getInstance().getRouterDetails(false)
        if (outcome.isSuccess()) {
            // postValue lets this suspend function run off the main thread, and observers still
            // receive the value on the main thread.
            _result.postValue(outcome.getOrThrow())
        }
        val error = outcome.getFailure()
        if (error != null) {
            // Posting null means observers see a failed read instead of keeping details from an
            // earlier successful call.
            _result.postValue(null)
            handleError(error)
        }
    }

}
