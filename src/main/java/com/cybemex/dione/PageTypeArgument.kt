package com.cybemex.dione

import routing.EntryPointResolver

internal class PageTypeArgument(private val fragment: DioneFragment) {
    operator fun invoke(): Any? {
        // Missing arguments or a missing pageType key are passed as an empty string, never null.
        return EntryPointResolver.resolve(fragment.arguments?.getString("pageType") ?: "")
    }
}
