package com.cybemex.dione

import holders.ArgumentHolders
import kotlin.jvm.functions.Function0

class MdnArgumentReader(private val fragment: DioneFragment) : Function0<Any> {
    override fun invoke(): Any {
        // A missing arguments bundle or "mdn" key yields an empty string.
        val mdn = fragment.arguments?.getString("mdn") ?: ""
        return ArgumentHolders.of(mdn)
    }
}
