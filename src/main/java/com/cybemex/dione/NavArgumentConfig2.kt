package com.cybemex.dione

import androidx.navigation.NavArgumentBuilder as m_2

/**
 * Passed where a Function1 over m_2 is expected; it makes the argument a string.
 */
object NavArgumentConfig2 : Function1<m_2, Unit> {
    override fun invoke(navArgument: m_2) {
        navArgument.type = androidx.navigation.NavType.StringType
    }
}
