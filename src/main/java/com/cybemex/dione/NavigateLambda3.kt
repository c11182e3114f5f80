/*
 * Navigation options that pop the back stack up to the welcome destination, configured by
 * PopUpToInclusive5.
 */
package com.cybemex.dione

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

object NavigateLambda3 : Lambda<Unit>(1), Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder): Unit {
        navOptionsBuilder.popUpTo(NavRoutes.welcome.destination, PopUpToInclusive5)
    }
}
