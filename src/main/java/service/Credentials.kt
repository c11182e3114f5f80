package service

import app.json.JsonTreeEncoder
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp

/** Reads the credentials that a boot-up response carries. */
interface Credentials {
    /** Decodes a boot-up response body with the settings of [json]. */
    fun parseBootUp(response: String, json: JsonTreeEncoder): BootUp
}
