/*
 * Empty navigation-options block, passed to navigate when a move should apply no options.
 */
package com.cybemex.dione

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavOptionsBuilder as NavOptionsScope

object NoOpScopeLambda : Lambda<Unit>(1), Function1<NavOptionsScope, Unit> {

    override fun invoke(scope: NavOptionsScope) {
        // Applies no navigation options.
    }
}
