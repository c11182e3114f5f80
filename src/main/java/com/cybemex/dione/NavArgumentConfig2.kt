package com.cybemex.dione

import androidx.navigation.NavArgumentBuilder as m_2

/**
 * Passed where a Function1 over m_2 is expected; its only effect is the a() call.
 */
object NavArgumentConfig2 : Function1<m_2, Unit> {
    override fun invoke(navArgument: m_2) {
        navArgument.a()
    }
}
