/*
 * A MutableMap whose every operation is passed to StateBase.withState as a small function object
 * that reads or changes the wrapped map. The key and value views come from MapViewFunction, which
 * wraps the map's matching collection in a new holder. Reading entries throws instead of returning
 * a view.
 */
package statemap

import androidx.compose.ui.graphics.q0_2
import statecore.StateBase
import statecore.StateHolder
import statecore.StateHolderFactories

/**
 * The backing holder is created once, at construction, from the default factories and a map
 * producer.
 */
class StateMap : StateBase(
    StateHolderFactories.DEFAULT.create(
        androidx.compose.foundation.relocation.i_2(14, MapProducer.DEFAULT, StateHolderFactories.DEFAULT)
    ) as StateHolder
), MutableMap<Any?, Any?> {

    // Entries would expose the mutable backing state, so they are not offered.
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = throw UnsupportedOperationException("Can't leak mutable reference")

    override val keys: MutableSet<Any?>
        get() = withState(MapViewFunction(this, 0)) as MutableSet<Any?>

    override val size: Int
        get() = (withState(MapOps.SIZE) as Number).toInt()

    override val values: MutableCollection<Any?>
        get() = withState(MapViewFunction(this, 1)) as MutableCollection<Any?>


    override fun clear() {
        withState(MapOps.CLEAR)
    }

    override fun containsKey(key: Any?): Boolean {
        return withState(androidx.compose.animation.i_2(13, key)) as Boolean
    }

    override fun containsValue(value: Any?): Boolean {
        return withState(androidx.compose.animation.i_2(14, value)) as Boolean
    }

    override fun equals(other: Any?): Boolean {
        return withState(androidx.compose.animation.i_2(15, other)) as Boolean
    }

    override fun get(key: Any?): Any? {
        return withState(androidx.compose.animation.i_2(16, key))
    }

    override fun hashCode(): Int {
        return (withState(MapOps.HASH_CODE) as Number).toInt()
    }

    override fun isEmpty(): Boolean {
        return withState(MapOps.IS_EMPTY) as Boolean
    }

    override fun put(key: Any?, value: Any?): Any? {
        // Kind 0 of MultiCaseFunction carries the key, then the value, and yields the map's
        // previous value for the key, or null if there was none.
        return withState(MultiCaseFunction(0, key, value))
    }

    override fun putAll(from: Map<out Any?, Any?>) {
        withState(q0_2(20, from))
    }

    override fun remove(key: Any?): Any? {
        return withState(androidx.compose.animation.i_2(17, key))
    }
}
