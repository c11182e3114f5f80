/*
 * Adapts a nullable-number mapper to ToLongFunction. A null result throws NullPointerException,
 * and a fractional result truncates toward zero.
 */
package app.altaza.callbacks

import java.util.function.ToLongFunction

class LongMapper(val mapper: (Any?) -> Number?, val kind: Int) : ToLongFunction<Any?> {
    override fun applyAsLong(solution: Any?): Long {
        return mapper(solution)!!.toLong()
    }
}
