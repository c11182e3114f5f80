/*
 * Dispatches one callback object to one of three behaviours, chosen by the kind passed at
 * construction, each acting on the login fragment. Kind 0 hides a web view binding's progress bar
 * and clears the fragment's error. Kind 1 consumes a FIDO result pair and, depending on its result
 * type, starts the response job, hides progress, or shows an error screen. Any other kind consumes
 * a FIDO auth response and publishes it as an SSO result through the fragment's view model, or
 * shows an error when the event holds nothing. Each branch casts the value with as, so a value
 * whose runtime type does not match the kind throws.
 */
package auth.hilt

import auth.hilt.publishFidoSso
import android.view.View
import app.actions.FidoAuthResponseJob
import app.binding.WebViewBinding
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2
import com.dorrotro.android.client.appsdk.ResultType
import com.pelvatix.homeapp.app.appstart.biometrics.BiometricOperation
import com.pelvatix.homeapp.app.appstart.login.SSOLoginFragment
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.logger.bi.model.Event
import com.pelvatix.vz_common_mw_lib.biometrics.fido.model.FidoAuthResponse

class FidoResultHandler(
    private val activity: SSOLoginFragment,
    private val kind: Int,
) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (value as WebViewBinding).progressBar.visibility = View.GONE
                activity.error = null
            }

            // When the consumed value is null the whole branch is skipped, so nothing is logged,
            // hidden or shown.
            1 -> {
                ((value as com.pelvatix.homeapp.common.utils.ConsumableEvent<*>).consume() as Pair<*, *>?)?.let { (resultType, resultMessage) ->
                    when (resultType as ResultType) {
                        ResultType.SUCCESS -> {
                            activity.logger.debug("Fido Auth success")
                            val viewModel = activity.biometricViewModel
                            // On success the result message is cast to String and handed to the
                            // response job, which runs in the biometric view model's scope;
                            // progress stays visible on this path.
                            CommonUtils.launchInViewModelScope(
                                viewModel,
                                FidoAuthResponseJob(resultMessage as String, viewModel, null)
                            )
                        }

                        // Both cancel types only hide progress and log, with no error screen.
                        ResultType.SYSTEM_CANCELED, ResultType.CANCELED -> {
                            activity.hideProgress()
                            activity.logger.debug("Fido Auth Canceled")
                        }

                        else -> {
                            activity.hideProgress()
                            activity.logger.info("Fido Auth Failed")
                            activity.showErrorScreen(n2_2.i(resultType, BiometricOperation.AUTHENTICATE))
                        }
                    }
                }
            }

            else -> {
                val response = (value as com.pelvatix.homeapp.common.utils.ConsumableEvent<*>).consume() as FidoAuthResponse?
                if (response != null) {
                    val viewModel = activity.viewModel
                    // publishFidoSso runs as a block inside the view model scope instead of
                    // directly on the caller's stack.
                    CommonUtils.launchInViewModelScope(viewModel) { publishFidoSso(viewModel, response) }
                } else {
                    activity.hideProgress()
                    // An empty event hides progress and falls back to a fixed error code, so the
                    // spinner is not left running.
                    activity.showErrorScreen("APP1000")
                }
            }
        }
    }
}
