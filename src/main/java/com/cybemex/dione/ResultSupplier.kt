package com.cybemex.dione

import bc.f_2
import kotlinx.coroutines.CoroutineScope

class ResultSupplier(val block: suspend CoroutineScope.() -> Any?) : () -> Any? {
    override fun invoke(): Any? = f_2.v(block)
}
