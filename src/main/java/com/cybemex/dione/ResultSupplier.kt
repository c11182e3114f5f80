/*
 * Runs a suspend block through runBlocking, blocking the calling thread until the block returns
 * its result.
 */
package com.cybemex.dione

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope

class ResultSupplier(val block: suspend CoroutineScope.() -> Any?) : () -> Any? {
    override fun invoke(): Any? = runBlocking(block = block)
}
