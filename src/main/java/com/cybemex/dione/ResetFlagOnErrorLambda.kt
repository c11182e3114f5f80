/*
 * Error callback that runs handler first and clears flag only after handler returns; if handler
 * throws, flag keeps its value.
 */
package com.cybemex.dione

import kotlin.jvm.internal.Ref

class ResetFlagOnErrorLambda(
    private val handler: suspend (Exception) -> Unit,
    private val flag: Ref.BooleanRef,
) {
    suspend operator fun invoke(error: Exception) {
        handler(error)
        flag.element = false
    }
}
