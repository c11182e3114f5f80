package com.cybemex.dione

/** A no-argument action that InvokeDelegateLambda hands on as a plain function. */
fun interface Action2 {
    fun invoke()
}
