package com.cybemex.dione

/**
 * The checks a navigation destination's content runs before it composes: the animated scope and
 * the back stack entry must both be given, else a NullPointerException names the missing one.
 */
object ComposableArgsChecker {
    @JvmStatic
    fun validateComposableArgs(changed: Any?, scope: Any?, scopeName: String, entry: Any?, entryName: String) {
        if (scope == null) throw NullPointerException("Parameter specified as non-null is null: $scopeName")
        if (entry == null) throw NullPointerException("Parameter specified as non-null is null: $entryName")
    }
}
