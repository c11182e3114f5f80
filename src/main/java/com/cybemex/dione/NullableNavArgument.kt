/*
 * Sets up a navigation argument as a nullable String, for use as a navArgument builder lambda.
 */
package com.cybemex.dione

import androidx.navigation.NavArgumentBuilder as m_2

object NullableNavArgument : (m_2) -> Unit {
    override fun invoke(navArgument: m_2) {
        navArgument.type = androidx.navigation.NavType.StringType
        navArgument.nullable = true
    }
}
