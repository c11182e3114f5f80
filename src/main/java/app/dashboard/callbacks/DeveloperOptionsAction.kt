/*
 * Runs one of six developer-options behaviours, chosen by the caseIndex fixed at construction,
 * each time the callback is invoked. The type of the incoming value depends on the case. Cases 2
 * and 5 and the else branch read controls from a DeveloperOptionsBinding. Cases 1 and 3 fill an
 * AlertDialogBuilder with confirmation prompts whose OK buttons go to
 * DeveloperOptionsClickListener2. Case 4 takes a user id String, and case 0 ignores the value. A
 * value of the wrong type for the chosen case throws ClassCastException at the cast.
 */
package app.dashboard.callbacks

import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.FeatureFlags
import com.pelvatix.vz_common_mw_lib.common.Environment
import app.binding.DeveloperOptionsBinding
import app.tasks.AlertDialogBuilder
import app.home.BaseActivity
import app.home.ProgressConfig
import app.home4.BindingDispatcher
import app.home2.SensingStatusCoroutine
import app.home2.SkipSsoCoroutine
import app.session2.SessionManager as AccountProvider
import storage.CacheQueries
import app.dialog.DialogClickListener

/**
 * Implements (Any?) -> Unit so it can be passed wherever a one-argument callback is expected, and
 * each instance always runs the same branch.
 */
internal class DeveloperOptionsAction(
    private val fragment: DeveloperOptionsFragment,
    private val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (caseIndex) {

            2 -> {
                val b = value as DeveloperOptionsBinding

                val switchControl = b.forceMultiAddressSwitch
                // the view model is obtained before the stored flag is read
                fragment.viewModel
                // toBooleanStrictOrNull accepts only the exact texts "true" and "false", so a
                // missing entry or text such as "TRUE" or "1" leaves the switch unchecked.
                val isEnabled = CacheQueries.getPersistent("enable_multi_address")
                    ?.value
                    ?.toBooleanStrictOrNull() ?: false
                // The listener built below is attached only after the stored state is restored, so
                // restoring it does not trigger that listener.
                switchControl.isChecked = isEnabled

                b.forceMultiAddressSwitch.setOnCheckedChangeListener(
                    DeveloperOptionsToggleListener(fragment, 9)
                )
            }

            4 -> {
                val userId = value as String
                val viewModel = fragment.viewModel
                val context = fragment.requireContext()

                // The sensing-status work is handed to launchInLifecycle with the view model,
                // userId and the captured context, and only then is progress shown with a default
                // ProgressConfig.
                CommonUtils.launchInLifecycle(viewModel) {
                    SensingStatusCoroutine(viewModel, userId, context).run()
                }
                fragment.showProgress(ProgressConfig())
            }

            // If the host activity is not a BaseActivity, the safe cast yields null and the click
            // does nothing.
            0 -> {
                (fragment.requireActivity() as? BaseActivity)?.processSheet(false)
            }

            1 -> {
                val n = value as AlertDialogBuilder
                // Cancellation is switched off. OK passes index 0 to
                // DeveloperOptionsClickListener2 and Cancel passes index 2 to DialogClickListener.
                n.setTitle(fragment.getString(R.string.clear_app_storage_prompt_title))
                    .setMessage(fragment.getString(R.string.clear_app_storage_prompt_msg))
                    .setCancelable(false)
                    .setPositiveButton(
                        R.string.ok_text,
                        DeveloperOptionsClickListener2(fragment, 0)
                    )
                    .setNegativeButton(
                        R.string.cancel,
                        DialogClickListener(2)
                    )
            }

            3 -> {
                val n = value as AlertDialogBuilder
                // Mirrors case 1 for the cache prompt, and indices 1 and 3 tell it apart from the
                // storage prompt inside the shared listener classes.
                n.setTitle(fragment.getString(R.string.clear_app_cache_prompt_title))
                    .setMessage(fragment.getString(R.string.clear_app_cache_prompt_msg))
                    .setCancelable(false)
                    .setPositiveButton(
                        R.string.ok_text,
                        DeveloperOptionsClickListener2(fragment, 1)
                    )
                    .setNegativeButton(
                        R.string.cancel,
                        DialogClickListener(3)
                    )
            }

            5 -> {
                val b = value as DeveloperOptionsBinding
                fragment.showProgress(null)
                val viewModel = fragment.viewModel
                val idx = b.spinnerEnvironment.selectedItemPosition
                val context = fragment.requireContext()
                // The spinner position indexes Environment.entries directly, so the spinner must
                // list environments in declaration order; for example, position 2 selects the
                // third entry.
                val environment = Environment.entries[idx]
                // The environment name and both flag types are stored before the boot-up reset
                // is launched below.
                CacheQueries.putPersistent(
                    "network_env_type",
                    environment.envName
                )
                FeatureFlags.setAppEnvironmentType(
                    environment.appEnvironment.type
                )
                FeatureFlags.setAtsEnvironmentType(
                    environment.atsEnvironment.type
                )
                AccountProvider.getInstance()
                // The stored DeviceToken entry is overwritten before SkipSsoCoroutine starts.
                CacheQueries.putPersistent(
                    "DeviceToken",
                    ""
                )
                // The reset is launched last, after every persistent write above has been made.
                CommonUtils.launchInLifecycle(viewModel) {
                    SkipSsoCoroutine(context, viewModel).run()
                }
            }

            else -> {
                // Covers every caseIndex outside 0 to 5.
                val b = value as DeveloperOptionsBinding

                // the view model is obtained before the log level is stored
                fragment.viewModel
                // The stored level is the toString text of the selected spinner item.
                FeatureFlags.setLogLevel(
                    b.spinnerLogLevel.selectedItem.toString()
                )

                // The follow-up call runs only while the fragment is attached to an activity; when
                // detached, the level is still saved but nothing else happens.
                if (fragment.activity != null) {
                    i9_2.p(
                        fragment,
                        false,
                        BindingDispatcher(13)
                    )
                }
            }
        }
    }
}
