/*
 * Pairs an analytics event name with its JSON object of details.
 */
package app.analytics3

import kotlinx.serialization.json.JsonObject

internal data class CandorBIEvent(val eventName: String, val details: JsonObject)
