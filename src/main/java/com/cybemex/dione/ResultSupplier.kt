package com.cybemex.dione

import bc.f_2

class ResultSupplier(val block: ResultSource) : () -> Any? {
    override fun invoke(): Any? = f_2.v(block)
}
