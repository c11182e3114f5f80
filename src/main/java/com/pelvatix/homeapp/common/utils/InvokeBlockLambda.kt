/*
 * Turns a suspending block into a callable object that returns the block's result.
 */
package com.pelvatix.homeapp.common.utils

internal class InvokeBlockLambda(private val block: suspend () -> Any?) {
		suspend operator fun invoke(): Any? = block()
	}
