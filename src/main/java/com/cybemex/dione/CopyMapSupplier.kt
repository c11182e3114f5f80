/*
 * Returns an unmodifiable copy of source, so later changes to source never show up in it.
 */
package com.cybemex.dione

import java.util.Collections

class CopyMapSupplier(
    private val source: HashMap<Any, Any>,
) : Function0<Any> {
    override fun invoke(): Any {
        return Collections.unmodifiableMap(HashMap(this.source))
    }
}
