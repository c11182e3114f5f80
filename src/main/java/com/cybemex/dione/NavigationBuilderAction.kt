/*
 * Navigation options block that pops the back stack up to the speed-test run route, with
 * PopUpToInclusive4 configuring the pop.
 */
package com.cybemex.dione

import androidx.navigation.NavOptionsBuilder as s0_2

object NavigationBuilderAction : Function1<s0_2, Unit> {
    override operator fun invoke(navigate: s0_2) {
        navigate.popUpTo(NavRoutes.speedTestRun.route, PopUpToInclusive4)
    }


}
