/*
 * A zero-argument function object that returns, on every call, the fragment it was constructed
 * with.
 */
package com.cybemex.dione

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider2(
    val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
