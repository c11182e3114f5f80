/*
 * Builds a SetupViewModel as a Koin factory function by resolving each constructor dependency from
 * the scope.
 */
package com.cybemex.dione

import android.app.Application
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Resolves the dependencies of SetupViewModel from the scope
object ViewModelFactoryLambda2 : (Scope, ParametersHolder) -> SetupViewModel {
    /**
     * The parameters holder is taken to fit the factory signature but is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetupViewModel {
        // The arguments are positional, so their order must match the SetupViewModel constructor.
        return SetupViewModel(
            try {
                scope.get<Application>()
            } catch (e: Exception) {
                throw MissingAndroidContextException(
                    "Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration."
                )
            },
            scope.get<BleScanner>(),
            scope.get<Session>(),
            scope.get<HashMap<String, Any?>>(named("extraParameters")),
            scope.get<NavigationTitleHandler>(),
            scope.get<AnalyticsTracker>(),
            scope.get<ContentConfig>(),)
    }
}
