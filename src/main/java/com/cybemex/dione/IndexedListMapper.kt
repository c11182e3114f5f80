/*
 * Looks up items by a numeric index and returns function applied to that element.
 */
package com.cybemex.dione

class IndexedListMapper(private val function: (Any?) -> Any?, private val items: List<*>) : Function1<Any, Any?> {
    override fun invoke(index: Any): Any? {
        val idx = (index as Number).toInt()
        val item = items[idx]

        return function(item)
    }
}
