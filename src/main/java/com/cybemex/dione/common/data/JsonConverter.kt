/*
 * Converts Gson JSON elements to and from their text form, and passes null through unchanged.
 */
package com.cybemex.dione.common.data

import com.google.gson.JsonElement
import com.google.gson.JsonParser

class JsonConverter {
   fun toString(json: JsonElement?): String? {
       return json?.toString()
    }

   fun fromString(value: String?): JsonElement? {
       return value?.let { JsonParser.parseString(it) }
    }

}
