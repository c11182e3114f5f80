package com.cybemex.dione

class ListItemGetter(
    private val list: List<Any?>,
) : (Int) -> Any? {
    // Reads the item at the index but reports no value for it.
    override fun invoke(index: Int): Any? {
        // get still throws for an index outside 0 until size, even though the item is dropped.
        list.get(index)
        return null
    }
}
