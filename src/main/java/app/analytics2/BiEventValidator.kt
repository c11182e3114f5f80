/*
 * Loads the analytics event rules from a JSON string in shared storage into maps keyed by event
 * name, and checks single property values against one-letter type codes. For each event object,
 * loadConfig writes a name/namespace/version header into networkEventDetails. It also fills
 * requiredProperties and optionalProperties when the event has those sections. The event service
 * reads all three maps and calls validatePropertyType for each key it checks.
 */
package app.analytics2

import app.cache.ModuleFactories
import errors.BiException
import kotlinx.serialization.json.JsonObject
import app.json.JsonCodec
import kotlinx.serialization.json.JsonElement as JsonElement2
import json.asArray
import json.asJsonPrimitive
import json.asLong
import json.asObject
import json.jsonNumber
import json.jsonString
import k1.o_2
import co.touchlab.stately.collections.ConcurrentMutableMap as StateMap
import app.storage.SharedInstanceHolder

class BiEventValidator : BiConfig {
    @Suppress("UNCHECKED_CAST")
    val commonProperties: Lazy<Map<String, JsonElement2>> = lazy { ModuleFactories(29).invoke() as Map<String, JsonElement2> }
    /**
     * loadConfig only adds or overwrites entries and never clears them, so an event dropped from
     * the stored config keeps its earlier rules in memory.
     */
    val requiredProperties: Lazy<StateMap<String, JsonElement2>> = o_2.C(0)
    val optionalProperties: Lazy<StateMap<String, JsonElement2>> = o_2.C(1)
    val networkEventDetails: Lazy<StateMap<String, JsonElement2>> = o_2.C(2)

    override fun loadConfig() {
        // A missing config string fails with code 0 before anything is parsed.
        val raw = SharedInstanceHolder.getInstance().getString("key_bi_config")
            ?: throw BiException("Bi config was not found", 0)
        val json = JsonCodec.parser.parse(raw).asObject()

        // Top-level fallbacks: version defaults to 1, and namespace is used as-is for every event,
        // since events cannot override it.
        val version = json.get("version") ?: jsonNumber(1)
        val namespace = json.get("namespace") ?: jsonString("")

        val events = json.get("events")?.asObject()
        if (events != null) {
            events.keys.forEach { e ->
                events.get(e)?.asObject()?.run {
                    // Example:
                    // {"version":2,"namespace":"ns","events":{"login":{"version":3,"required":{"user":"s"}}}}
                    // gives the header {name:"login", namespace:"ns", version:3} and the required
                    // rule {"user":"s"}.
                    networkEventDetails.value.put(
                        e, JsonObject(
                            mapOf(
                                "name" to jsonString(e),
                                "namespace" to namespace,
                                "version" to (get("version")?.asJsonPrimitive() ?: version)
                            )
                        )
                    )
                    get("required")?.let { requiredProperties.value.put(e, it.asObject()) }
                    get("optional")?.let { optionalProperties.value.put(e, it.asObject()) }
                }
            }
        }
    }

    companion object {

        fun validatePropertyType(key: String, require: JsonElement2, given: JsonElement2?) {
            // The rule's content is a type code: s string, n integer or long, o object, a array.
            // The checks below compare codes case-insensitively, but the message label matches
            // lower case only.
            var r = require.asJsonPrimitive().content

            var t: String = when (r) {
                "a" -> "Json Array"
                "n" -> "Integer or Long"
                "s" -> "String"
                "o" -> "Json Object"
                else -> "Unknown BI event json type"
            }

            val errorMsg = "Type Mismatch:  $key is not have valid event property type and it should match to $t"

            val throwable = BiException(errorMsg, 1)
            try {
                // Each return here leaves validatePropertyType itself, because the run lambdas are
                // inline. Reaching the last check means no earlier type matched.
                run {
                    run {
                        if (r.equals("s", true)) {
                            if (given!!.asJsonPrimitive().isString) {
                                return
                            }
                        }
                        if (r.equals("n", true)) {
                            if (given!!.asJsonPrimitive().asLong() != null) {
                                return
                            }
                        }
                        if (r.equals("o", true)) {
                            if (given?.asObject() != null) {
                                return
                            }
                        }
                        // Throws unless the code is a and the value is an array, so an unknown
                        // code always fails.
                        if (!r.equals("a", true) || given?.asArray() == null) {
                            throw throwable
                        }
                    }


                }
            } catch (e: Exception) {
                // Any exception inside is replaced by the same code 1 mismatch. One example is the
                // NullPointerException from given!! when a string or number rule meets a null
                // value.
                throw throwable
            }
        }
    }
}
