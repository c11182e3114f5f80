/*
 * Wraps a mutable key-to-value map that starts empty, is copied from a ConfigSnapshot, or is
 * filled from FlagSetter overrides; put then adds or replaces entries.
 */
package ui

import config.ConfigSnapshot
import app.json.JsonElement2

class ElementMap {
    val entries: MutableMap<Any?, Any?>

    constructor() {
        entries = LinkedHashMap()
    }

    constructor(snapshot: ConfigSnapshot) {
        entries = snapshot.values.toMutableMap()
    }

    fun put(key: String, element: JsonElement2) {
        entries.put(key, element)
    }

    /**
     * Setters sharing a key overwrite each other, so the last one iterated wins, and the HashMap
     * keeps no order.
     */
    constructor(overrides: Set<FlagSetter>) {
        entries = HashMap()
        for (setter in overrides) {
            entries[setter.key] = setter.value
        }
    }
}
