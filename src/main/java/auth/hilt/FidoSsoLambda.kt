package auth.hilt

import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.vz_common_mw_lib.logger.bi.model.Event
import com.pelvatix.vz_common_mw_lib.biometrics.fido.model.FidoAuthResponse
import com.pelvatix.vz_common_mw_lib.biometrics.fido.service.FidoPersistence
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.models.ValidationState

fun publishFidoSso(viewModel: SSOLoginViewModel, response: FidoAuthResponse) {
    val sso = Sso(
        ValidationState.Success,
        response.phoneNumberString,
        response.phoneNumber,
        response.expiresIn.toString(),
        "",
        ConfigUtil.atsAccount(),
        null,
        response.billingToken,
        false,
        true,
        null,
        FidoPersistence.load()?.fidoGuid
    )

    viewModel.notifySuccess(viewModel.resultLiveData, Event(sso))
}
