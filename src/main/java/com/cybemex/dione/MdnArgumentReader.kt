/*
 * Builds Koin parameters from the fragment's "mdn" argument, using an empty string when the
 * arguments or that key are missing.
 */
package com.cybemex.dione

import org.koin.core.parameter.parametersOf

class MdnArgumentReader(private val fragment: DioneFragment) : Function0<Any> {
    override fun invoke(): Any {
        val mdn = fragment.arguments?.getString("mdn") ?: ""
        return parametersOf(mdn)
    }
}
