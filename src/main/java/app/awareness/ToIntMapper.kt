/*
 * Adapts an IntKeySelector to ToIntFunction by calling it as a function of Any and converting its
 * Number result to Int. Both cardHomeValue branches do the same, and a non-Number result throws
 * ClassCastException.
 */
package app.awareness

import java.util.function.ToIntFunction

class ToIntMapper(function: IntKeySelector, private val cardHomeValue: Int) : ToIntFunction<Any> {

    @Suppress("UNCHECKED_CAST")
    private val function = function as (Any) -> Any

    override fun applyAsInt(value: Any): Int {
        when(cardHomeValue){
            0 -> return (function.invoke(value) as Number).toInt()
            else -> return (function.invoke(value) as Number).toInt()
        }
    }
}
