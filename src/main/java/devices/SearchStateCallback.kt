package devices

import app.devices2.DevicesSearchAction
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DevicesSearchFragment

/**
 * The devices search screen's view of its data:
 * 0 = a new device list arrived: the progress ends and the results are filtered again by the text
 *     in the search field;
 * 1 = a loading event (ConsumableEvent<Boolean>): the progress is shown while it is true.
 */
class SearchStateCallback(
    val fragment: DevicesSearchFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                fragment.hideProgress()
                fragment.withBinding {
                    DevicesSearchAction(fragment, searchEditDevices.text.toString(), 1).invoke(this)
                }
            }
            else -> {
                val loading = (value as ConsumableEvent<*>?)?.consume() as Boolean? ?: return
                if (loading) fragment.showProgress(null) else fragment.hideProgress()
            }
        }
    }
}
