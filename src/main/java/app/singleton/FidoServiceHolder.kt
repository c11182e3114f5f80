package app.singleton

import com.pelvatix.vz_common_mw_lib.biometrics.fido.model.FidoAuthResponse
import com.pelvatix.vz_common_mw_lib.biometrics.fido.model.FidoBiometricsSacType
import com.pelvatix.vz_common_mw_lib.biometrics.fido.model.FidoNotifyBiometricsStatusResponse

/** The backend calls of biometric (FIDO) login. */
interface FidoServiceHolder {
    /** Trades the FIDO server's session value for the user's tokens; null when the call fails. */
    suspend fun authenticate(type: String): FidoAuthResponse?

    /** Whether biometric login is offered to the signed-in account. */
    fun isFidoEnabled(): Boolean

    /** Tells the backend that biometrics were turned on or off. */
    suspend fun notifyBiometricsStatus(type: FidoBiometricsSacType): FidoNotifyBiometricsStatusResponse?
}
