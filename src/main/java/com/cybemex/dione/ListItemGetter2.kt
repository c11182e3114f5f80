/*
 * Reads the item at the index, which throws when it is out of range, then returns null.
 */
package com.cybemex.dione


class ListItemGetter2(private val items: List<*>) : Function1<Number, Any?> {
    override fun invoke(index: Number): Any? {
        items[index.toInt()]
        return null
    }
}
