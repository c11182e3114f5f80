package statemap

import kotlin.jvm.internal.Lambda

// Builds the key (kind 0) or value (any other kind) view of a StateMap.
class MapViewFunction(
    val owner: StateMap,
    val kind: Int
) : Lambda<Any?>(1),
        (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val base = owner

        // Kind 0 wraps the map's keys in a StateSet; every other kind wraps its values in an
        // EventCache.
        return when (kind) {
            0 -> {
                val map = o as Map<*, *>
                StateSet(base.createHolder(map.keys))
            }
            else -> {
                val map = o as Map<*, *>
                EventCache(base.createHolder(map.values))
            }
        }
    }
}
