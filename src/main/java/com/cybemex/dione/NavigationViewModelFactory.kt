/*
 * Koin definition function that builds an AntennaViewModel from nine dependencies resolved in the
 * given scope, ignoring the parameters holder.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import java.util.HashMap
import org.koin.core.qualifier.named

object NavigationViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AntennaViewModel> {
    /**
     * Each get() resolves by class, and extraParameters and startDestination also need their named
     * qualifiers. A missing definition makes Koin throw. The HashMap cast checks only the raw
     * type, not its String keys and values.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): AntennaViewModel = AntennaViewModel(
        p1.get<Any?>(DioneRepositoryBundle::class, null, null) as DioneRepositoryBundle,
        p1.get<Any?>(DioneRepository::class, null, null) as DioneRepository,
        p1.get<Any?>(Session::class, null, null) as Session,
        p1.get<Any?>(GatewayFinder::class, null, null) as GatewayFinder,
        (p1.get<Any?>(HashMap::class, named("extraParameters"), null) as HashMap<String, String>),
        p1.get<Any?>(String::class, named("startDestination"), null) as String,
        p1.get<Any?>(Analytics::class, null, null) as Analytics,
        p1.get<Any?>(AnalyticsTracker::class, null, null) as AnalyticsTracker,
        p1.get<Any?>(ContentConfig::class, null, null) as ContentConfig,
    )
}
