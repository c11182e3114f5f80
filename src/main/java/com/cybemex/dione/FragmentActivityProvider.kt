/*
 * Zero-argument function that always returns the Fragment passed to its constructor.
 */
package com.cybemex.dione

class FragmentActivityProvider(private val activity: androidx.fragment.app.Fragment) : Function0<androidx.fragment.app.Fragment> {
    override fun invoke(): androidx.fragment.app.Fragment = activity
}
