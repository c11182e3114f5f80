package com.pelvatix.homeapp.app.appstart.biometrics

/** What a biometric (FIDO) request does. */
enum class BiometricOperation {
    REGISTER,
    AUTHENTICATE,
    DELETE
}
