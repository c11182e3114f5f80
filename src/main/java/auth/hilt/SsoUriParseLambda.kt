/*
 * Reads query parameters from an SSO redirect URI, builds an Sso whose validation state depends on
 * two of them, and posts it to the view model's result live data. A null URI still posts an Sso,
 * with state Failure and empty or null fields.
 */
package auth.hilt

import android.net.Uri
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.FeatureFlags
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.models.ValidationState

fun parseSsoUri(ssoUri: Uri?, viewModel: SSOLoginViewModel) {
    var validationState = ValidationState.Failure
    val phoneNumberString = ssoUri?.getQueryParameter("")
    val phoneNumber = ssoUri?.getQueryParameter("")
    val acctId = ssoUri?.getQueryParameter("uid")
    val expiresIn = ssoUri?.getQueryParameter("expiresin")
    val billingToken = ssoUri?.getQueryParameter("")
    val billingTokenExpAt = ssoUri?.getQueryParameter("")
    val fidoAuthCode = ssoUri?.getQueryParameter("AMPromptAuthorization")
    val fidoGuid = ssoUri?.getQueryParameter("fidoguid")

    // A missing fidoguid is only logged and does not affect validation.
    if (fidoGuid.isNullOrEmpty()) {
        viewModel.logger.info("fidoGuid is null or empty")
    }

    // Success needs both phoneNumberString and uid to be non-empty. For example, a URI with uid
    // but without the other parameter gives Failure.
    if (phoneNumberString.isNullOrEmpty() || acctId.isNullOrEmpty()) {
        validationState = ValidationState.Failure
    } else {
        validationState = ValidationState.Success
    }

    // Absent parameters become empty strings in the positional fields, while did, idToken,
    // amPromptAuthorization and fidoGuid stay null when absent.
    val sso = Sso(validationState, phoneNumberString.orEmpty(), phoneNumber.orEmpty(), expiresIn.orEmpty(), acctId.orEmpty(), FeatureFlags.getAtsAccount(), isDgf = false, did = billingTokenExpAt, idToken = billingToken, isAtsBootUp = ConfigUtil.isSsoAtsBootupEnabled(), isSSOLogin = true, amPromptAuthorization = fidoAuthCode, fidoGuid = fidoGuid)

    viewModel.notifySuccess(viewModel.resultLiveData, ConsumableEvent(sso))
}
