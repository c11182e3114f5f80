package app.equipment.router

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bootup.BaseViewModel
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import repository.ParentalControlRepository
import app.locator.RepositoryBinding as TroubleshootingRepository

class RouterEquipmentViewModel(
    troubleshootingRepository: TroubleshootingRepository,
    internal val routerRepository: ParentalControlRepository,
) : BaseViewModel() {

    /**
     * Mutable backing field; observers only see the read-only LiveData exposed below.
     */
    private val _isResetModemResult = MutableLiveData<ConsumableEvent<Boolean>>()
    val isResetModemResult: LiveData<ConsumableEvent<Boolean>> = _isResetModemResult

}
