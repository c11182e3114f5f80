package app.dashboard.callbacks

import android.widget.CompoundButton
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment
import com.pelvatix.homeapp.common.utils.FeatureFlags
import config.LazyHolder
import app.home4.BindingDispatcher
import storage.CacheQueries

/**
 * Toggle listener for the Developer Options screen switches.
 *
 * Each [option] constant controls which debug setting is updated when the
 * switch is toggled. Every setting is stored under its key; some options
 * also update further stores.
 *
 * @param fragment The [DeveloperOptionsFragment] instance.
 * @param option Integer constant identifying which toggle was changed.
 */
class DeveloperOptionsToggleListener(
    @JvmField val fragment: DeveloperOptionsFragment,
    @JvmField val option: Int
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Every value is stored as the string "true" or "false". Options 1 and 2 also write a boolean
     * flag to the FeatureFlags store.
     */
    override fun onCheckedChanged(v: CompoundButton?, isChecked: Boolean) {
        // Every option touches the screen's view model before storing its value
        fragment.viewModel

        // The branches are not in numeric order. Any option outside 0–8 writes
        // enable_multi_address.
        when (option) {

            7 -> {
                CacheQueries.putPersistent(
                    "sso_auth_enabled", isChecked.toString()
                )
            }

            6 -> {
                CacheQueries.putPersistent(
                    "home_automation_enabled", isChecked.toString()
                )
            }

            5 -> {
                CacheQueries.putPersistent(
                    "home_awareness_enabled", isChecked.toString()
                )
            }

            8 -> {
                CacheQueries.putPersistent(
                    "self_install_enabled", isChecked.toString()
                )
            }

            4 -> {
                CacheQueries.putPersistent(
                    "enable_wifi_insights", isChecked.toString()
                )
            }

            3 -> {
                CacheQueries.putPersistent(
                    "biometrics_enabled", isChecked.toString()
                )
            }

            2 -> {
                // Pinning is written to three stores with the same value: the flag store, the
                // persistent cache and the crsp key. Changing only one leaves them disagreeing.
                FeatureFlags.atsSettings.putBoolean("sslPinningEnableKey", isChecked)
                CacheQueries.putPersistent(
                    "sslPinningEnableKey", isChecked.toString()
                )
                // Also update the crsp-specific pinning key
                LazyHolder.getInstance().setBoolean(
                    "crspSSLPinningEnableKey", isChecked
                )
                // The follow-up runs only while an activity is attached. After detach, the values
                // are still stored but the follow-up is skipped.
                if (fragment.getActivity() != null) {
                    i9_2.p(fragment, false, BindingDispatcher(13))
                }
            }

            1 -> {
                // skip_sso_enabled lives in both the flag store and the persistent cache, and both
                // must stay in step.
                FeatureFlags.atsSettings.putBoolean("skip_sso_enabled", isChecked)
                CacheQueries.putPersistent(
                    "skip_sso_enabled", isChecked.toString()
                )
            }

            0 -> {
                CacheQueries.putPersistent(
                    "sso_ats_bootup_enabled", isChecked.toString()
                )
            }

            else -> {
                CacheQueries.putPersistent(
                    "enable_multi_address", isChecked.toString()
                )
            }
        }
    }
}
