/*
 * Wraps an arbitrary JSON element in a serializable class whose string form is its JSON encoding.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model

import com.google.android.gms.internal.mlkit_vision_barcode.jb_2
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

@Serializable
data class EventElement(val data : JsonElement): jb_2(){
    /**
     * The output is the wrapper object {"data": ...} from the default Json instance, not the bare
     * element.
     */
    override fun toString(): String {
        return Json.encodeToString(EventElement.serializer(),this)
    }
}
