/*
 * Koin factory that builds a NavigationAnalyticsTracker from the Android context, the scope's
 * Session and a LifecycleOwner, which the caller must pass as a parameter.
 */
package com.cybemex.dione

import org.koin.ext.getFullName

import androidx.lifecycle.LifecycleOwner as y_2
import com.cybemex.dione.common.Session
import org.koin.android.ext.koin.androidContext

object ScopeFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AnalyticsTracker {

    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): AnalyticsTracker {
        val context = scope.androidContext()
        val session = scope.get<Any?>(Session::class, null) as Session
        // A missing LifecycleOwner parameter throws androidx.camera.core.impl.k0_2 with a message
        // naming that type, before any tracker is built.
        val savedState = params.getOrNull<Any>(y_2::class)
            ?: throw androidx.camera.core.impl.k0_2(
                "No value found for type '" + y_2::class.getFullName() + "'", 10
            )

        return NavigationAnalyticsTracker(context,
            session,
            savedState as y_2)

    }

}
