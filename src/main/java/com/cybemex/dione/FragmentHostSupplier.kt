package com.cybemex.dione

class FragmentHostSupplier(
    val fragmentHost: androidx.fragment.app.h0_2
) :
    Function0<androidx.fragment.app.h0_2> {
    /**
     * Hands back the same instance on every call and never creates a new one.
     */
    override fun invoke(): androidx.fragment.app.h0_2 {
        return fragmentHost
    }
}
