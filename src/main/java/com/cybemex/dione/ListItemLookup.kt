/*
 * Function object over a list that reads the element at the given index.
 */
package com.cybemex.dione

class ListItemLookup(
    private val data: List<*>
) : kotlin.jvm.functions.Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        data[index]
        return null
    }
}
