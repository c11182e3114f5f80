package com.cybemex.dione

/**
 * Every call returns the same fragment instance; nothing is created on demand.
 */
class FragmentProviderLambda(private val fragment: androidx.fragment.app.h0_2) : () -> androidx.fragment.app.h0_2 {
    override fun invoke(): androidx.fragment.app.h0_2 = fragment
}
