package com.pelvatix.vz_common_mw_lib.biometrics.fido.model

import kotlinx.serialization.Serializable

/**
 * What the app tells the account service about biometric sign-in on this device: that it was
 * turned on or turned off. [value] is the sacType the service gets.
 */
@Serializable
enum class FidoBiometricsSacType(val value: String) {
    AndroidEnableFingerprintDetectionOrFaceRecognition("AndroidEnableFingerprintDetectionOrFaceRecognition"),
    AndroidDisableFingerprintDetectionOrFaceRecognition("AndroidDisableFingerprintDetectionOrFaceRecognition"),
}
