/*
 * Turns an index-taking callback into a no-argument click handler bound to one index.
 */
package com.cybemex.dione

class IndexedClickAction(
    private val callback: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        this.callback(this.index)
    }
}
