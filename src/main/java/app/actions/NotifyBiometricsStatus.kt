/*
 * Reports to the SAC whether fingerprint or face recognition is enabled, mapping the flag to one
 * of two FidoBiometricsSacType values. Every outcome is only logged.
 */
package app.actions

import com.pelvatix.vz_common_mw_lib.biometrics.fido.model.FidoBiometricsSacType
import com.pelvatix.vz_common_mw_lib.biometrics.fido.model.FidoNotifyBiometricsStatusResponse
import app.singleton.FidoServiceProvider

suspend fun FidoViewModel.notifyBiometricsStatus(enable: Boolean) {
        try {
            val sacType =  if (enable) {
                    FidoBiometricsSacType.AndroidEnableFingerprintDetectionOrFaceRecognition
                } else {
                    FidoBiometricsSacType.AndroidDisableFingerprintDetectionOrFaceRecognition
                }
            // The !! turns a null response into an exception, which the catch below logs like any
            // other failure. Nothing is rethrown.
            val response: FidoNotifyBiometricsStatusResponse = FidoServiceProvider.delayedValue.value.notifyBiometricsStatus(sacType)!!
            logger.debug("Notification sent to SAC enable=$enable: "+response.responseCode)
            // Only a response code of exactly "0" counts as success, and any other code is just
            // logged.
            if (response.responseCode == "0") {
                    logger.debug("Biometrics send notification to SAC success")
            } else {
                logger.info("Biometrics send notification to SAC failed")
            }
        } catch (e: Exception) {
            logger.info("Failed to send notification to SAC  " + e.message)
        }
}
