/*
 * Calls the stored callback with the Int fixed at construction.
 */
package com.cybemex.dione

class BoundIntAction(private val callback: (Int) -> Unit, private val value: Int)
{
    operator fun invoke() = callback(value)
}
