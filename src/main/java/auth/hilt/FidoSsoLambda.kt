/*
 * Turns a FIDO auth response into a successful Sso and posts it, wrapped in a ConsumableEvent, to
 * the view model's result live data.
 */
package auth.hilt

import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.FeatureFlags
import com.pelvatix.vz_common_mw_lib.biometrics.fido.model.FidoAuthResponse
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.models.ValidationState

fun publishFidoSso(viewModel: SSOLoginViewModel, response: FidoAuthResponse) {
    // The validation state is always Success here. Tokens come from the response, expiresIn
    // becomes text, isSSOLogin is true, and DGF and ATS boot-up are false.
    val sso = Sso(
        ValidationState.Success,
        response.accessToken,
        response.refreshToken,
        response.expiresIn.toString(),
        "",
        FeatureFlags.getAtsAccount(),
        isDgf = false,
        did = null,
        idToken = response.idToken,
        isAtsBootUp = false,
        isSSOLogin = true,
        amPromptAuthorization = null,
        fidoGuid = response.fidoguid
    )

    viewModel.notifySuccess(viewModel.resultLiveData, ConsumableEvent(sso))
}
