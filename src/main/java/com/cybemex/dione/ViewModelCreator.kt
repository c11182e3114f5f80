/*
 * Koin factory that builds a SpeedTestViewModel by resolving each of its nine constructor
 * arguments from the given scope, in constructor order.
 */
package com.cybemex.dione

import android.app.Application
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

/**
 * The ParametersHolder is never read, so values passed at injection time have no effect. Any
 * definition missing from the scope makes scope.get throw, and creation fails.
 */
object ViewModelCreator : Function2<Scope, ParametersHolder, SpeedTestViewModel> {
    /**
     * Only the HashMap lookup passes a qualifier, named("extraParameters"), to select a
     * particular binding.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = SpeedTestViewModel(
        scope.get(Application::class, null),
        scope.get(NewInstallSource::class, null),
        scope.get(DataRepository::class, null),
        scope.get(Session::class, null),
        scope.get(NavigationTitleHandler::class, null),
        scope.get(AnalyticsTracker::class, null),
        scope.get(ContentConfig::class, null),
        scope.get(HashMap::class, named("extraParameters")
        ),
        scope.get(DioneRepository::class, null)
    )
}
