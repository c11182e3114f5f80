package app.dashboard.callbacks

import analytics.ScreenActionTracker
import android.os.Bundle
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value

/**
 * Callbacks of a screen by kind: a fragment result listener ((request key, result)) or a one-value
 * callback. Kind 11 (one value): the Wi-Fi networks screen's password toggle: the value is whether
 * the password is masked now, reported as hidden or shown.
 * Kind 4 (a result): the device edit screen's remove confirmation; once confirmed ("positive"),
 * progress shows, the other devices are enabled again and their answer closes the screen.
 * Kind 3 (the schedule edit screen's remove confirmation) is not written: the schedule's id reaches
 * that screen under a hidden argument key.
 */
class FragmentResultCallback(
    private val target: Any,
    private val kind: Int
) : (String, Bundle) -> Any?, (Any?) -> Any? {

    override fun invoke(requestKey: String, result: Bundle): Any? {
        when (kind) {
            4 -> removeConfirmedDevice(target as com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsEditDeviceFragment, result)
            else -> throw IllegalArgumentException("FragmentResultCallback kind $kind is not known")
        }
        return Unit
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            11 -> {
                val fragment = target as BaseFragment<*>
                (fragment.analyticsTracker as ScreenActionTracker).reportClick(
                    if (value == true) Value.HideWifiPasswordTextField else Value.ShowWifiPasswordTextField
                )
            }
            else -> throw IllegalArgumentException("FragmentResultCallback kind $kind is not known")
        }
        return Unit
    }
}
