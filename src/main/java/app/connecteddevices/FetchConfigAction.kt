package app.connecteddevices

import api.ParentalControlServices

class FetchConfigAction(private val key: String) {

    suspend operator fun invoke(): Any? {
        // The parental control kept under the device's MAC (the one made for a single device) goes
        // with the device. The result is returned untyped, so callers must cast it.
        return ParentalControlServices.getParentalControl().deleteParentalControl(key)
    }
}
