/*
 * Decodes a boot-up response string into a BootUp using the caller-supplied JSON codec.
 */
package app.api

import app.json.JsonTreeEncoder
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import service.Credentials

class BootUpResponseParser:Credentials {
    override fun parseBootUp(response: String, json: JsonTreeEncoder): BootUp {
            return  json.decodeFromString<BootUp>(BootUp.serializer(),response)
    }
}
