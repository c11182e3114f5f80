/*
 * Reads items[index] and discards it, so a bad index still throws, then returns null.
 */
package com.cybemex.dione

internal class ListItemGetterLambda(
    private val items: List<*>
) : Function1<Int, Nothing?> {
    override fun invoke(index: Int): Nothing? {
        items[index]
        return null
    }
}
