/*
 * Packs the fragment's pageType argument into Koin parameters, falling back to an empty string.
 */
package com.cybemex.dione

import org.koin.core.parameter.parametersOf

internal class PageTypeArgument(private val fragment: DioneFragment) {
    operator fun invoke(): Any? {
        return parametersOf(fragment.arguments?.getString("pageType") ?: "")
    }
}
