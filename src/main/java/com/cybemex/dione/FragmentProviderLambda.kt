/*
 * Supplies the same captured fragment instance on every call.
 */
package com.cybemex.dione

class FragmentProviderLambda(private val fragment: androidx.fragment.app.Fragment) : () -> androidx.fragment.app.Fragment {
    override fun invoke(): androidx.fragment.app.Fragment = fragment
}
