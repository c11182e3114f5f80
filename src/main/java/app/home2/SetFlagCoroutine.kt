package app.home2

import api.ParentalControlServices

class SetFlagCoroutine(private val enabled: Boolean) {
    suspend fun run(): Any {
        // The list result is returned unchanged, typed as Any.
        return (ParentalControlServices.getParentalControl()).getParentalControlList(enabled)
    }
}
