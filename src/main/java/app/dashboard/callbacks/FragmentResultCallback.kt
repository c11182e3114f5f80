package app.dashboard.callbacks

import analytics.ScreenActionTracker
import android.os.Bundle
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value

/**
 * Callbacks of a screen by kind: a fragment result listener ((request key, result)) or a one-value
 * callback. Kind 11 (one value): the Wi-Fi networks screen's password toggle: the value is whether
 * the password is masked now, reported as hidden or shown.
 * Kinds 3 and 4 (the confirmation results of the schedule and device edit screens) are not written.
 */
class FragmentResultCallback(
    private val target: Any,
    private val kind: Int
) : (String, Bundle) -> Any?, (Any?) -> Any? {

    override fun invoke(requestKey: String, result: Bundle): Any? {
        throw IllegalArgumentException("FragmentResultCallback kind $kind is not known")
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
