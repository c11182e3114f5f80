package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.view.ErrorEvent

/**
 * Base of the view models whose screen state BaseFragment observes: errors to show, launch
 * messages, router and speed test results, lost connections and an offline router.
 */
abstract class BaseStateViewModel : ViewModel() {
    /** Errors the screen shows as an error page. */
    val errorLiveData = MutableLiveData<ErrorEvent>()

    /** A message logged with the screen's launch event. */
    val sharedErrorLiveData = MutableLiveData<String?>()

    /** Results of router operations. */
    val routerResultLiveData = MutableLiveData<ConsumableEvent<*>>()

    /** Results of speed tests. */
    val speedTestLiveData = MutableLiveData<ConsumableEvent<*>>()

    /** A lost internet connection. */
    val networkLiveData = MutableLiveData<ErrorEvent>()

    /** A router that went offline. */
    val appResultLiveData = MutableLiveData<ErrorEvent>()
}
