/*
 * No-op block for the s0_2 options builder, for navigation calls that need no extra options.
 */
package com.cybemex.dione

import androidx.navigation.NavOptionsBuilder as s0_2

internal object EmptyNavigationBlock : Function1<s0_2, Unit> {

    override fun invoke(builder: s0_2) {
        // Intentionally left empty
    }
}
