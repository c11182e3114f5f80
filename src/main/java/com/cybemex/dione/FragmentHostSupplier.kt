/*
 * Supplier that returns the same Fragment it was built with on every call.
 */
package com.cybemex.dione

class FragmentHostSupplier(
    val fragmentHost: androidx.fragment.app.Fragment
) :
    Function0<androidx.fragment.app.Fragment> {
    override fun invoke(): androidx.fragment.app.Fragment {
        return fragmentHost
    }
}
