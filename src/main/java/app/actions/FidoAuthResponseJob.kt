/*
 * Asks the FIDO service to authenticate a server challenge and posts its response, which may be
 * null, unchanged on authResponseEvent.
 */
package app.actions

import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_common_mw_lib.biometrics.fido.model.FidoAuthResponse
import app.singleton.FidoServiceProvider

suspend fun FidoViewModel.fidoAuthResponseJob (serverChallenge: String) {
        val response: FidoAuthResponse? = FidoServiceProvider.delayedValue.value.authenticate(serverChallenge)
        authResponseEvent.postValue(ConsumableEvent(response))
}
