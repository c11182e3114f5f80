/*
 * Appends the stored MAC address as a "MACAddress" query parameter to the first URL builder it
 * receives, acting as a two-argument callback whose second builder is ignored.
 */
package app.devices4

import io.ktor.http.URLBuilder as f0_2

class MacAddressUrlBuilder(val macAddress: String, val kind: Int) : Function2<f0_2, f0_2, Unit> {
    override fun invoke(url: f0_2, it: f0_2) {
        // Each value of kind, including any outside 0 to 2, appends the same parameter.
        when (kind) {
            0 -> {
                url.parameters.append("MACAddress", macAddress)
            }
            1 -> {
                url.parameters.append("MACAddress", macAddress)
            }
            2 -> {
                url.parameters.append("MACAddress", macAddress)
            }
            else -> {
                url.parameters.append("MACAddress", macAddress)
            }
        }
    }
}
