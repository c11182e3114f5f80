package app.connecteddevices

import api.ParentalControlServices

class FetchConfigAction(private val key: String) {

    suspend operator fun invoke(): Any? {
        // The result is returned untyped, so callers must cast it.
        return ParentalControlServices.getParentalControl().fetchConfig(key)
    }
}
