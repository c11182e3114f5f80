package com.cybemex.dione

/**
 * Holds a strong reference to the activity, so this provider must not outlive it.
 */
class FragmentActivityProvider(private val activity: androidx.fragment.app.h0_2) : Function0<androidx.fragment.app.h0_2> {
    override fun invoke(): androidx.fragment.app.h0_2 = activity
}
