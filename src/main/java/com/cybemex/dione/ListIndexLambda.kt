package com.cybemex.dione

class ListIndexLambda(@JvmField val items: List<Any>) : Function1<Int, Any?> {
    // Reads the item at the index and always returns null
    override fun invoke(index: Int): Any? {
        // Still throws IndexOutOfBoundsException when index is outside 0 until items.size.
        items[index]
        return null
    }
}
