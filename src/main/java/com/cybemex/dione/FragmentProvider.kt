/*
 * Holds one Fragment and returns that same instance on every call.
 */
package com.cybemex.dione

import androidx.fragment.app.Fragment as h0_2

class FragmentProvider(
    private val fragment: h0_2
) : Function0<h0_2> {
    override operator fun invoke(): h0_2 = fragment


}
