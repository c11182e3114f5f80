package settingsdevices

import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment

/**
 * The settings device list's answer to a room assignment result (kind 0): the progress shown
 * while saving goes away and the list is drawn again with the edited name and room.
 */
class DeviceListResultLambda(val kind: Int, val fragment: SettingsDeviceListFragment) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                fragment.hideProgress()
                fragment.getBinding()?.listView?.adapter?.notifyDataSetChanged()
            }
        }
    }
}
