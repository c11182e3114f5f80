/*
 * A Koin factory function that builds a SetupViewModel by fetching each constructor argument from
 * the given scope. Most lookups go by type alone. The mdn String and the extraParameters HashMap
 * also use named qualifiers. A missing definition or a value of the wrong type fails while the
 * view model is being built.
 */
package com.cybemex.dione

import android.app.Application
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import org.koin.core.qualifier.named

object JoViewModelFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> SetupViewModel {
    override operator fun invoke(owner: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): SetupViewModel {
        val application = owner.get<Any?>(Application::class, null, null) as Application
        val dependencies = owner.get<Any?>(DioneDependencies::class, null, null) as DioneDependencies
        val setupDependencies = owner.get<Any?>(DataRepository::class, null, null) as DataRepository
        val session = owner.get<Any?>(Session::class, null, null) as Session
        // The qualifier selects the String bound under "mdn" rather than any unqualified String
        // definition.
        val mdnQualifier = named("mdn")
        val mdn = owner.get<Any?>(String::class, mdnQualifier, null) as String
        val navigationTitleHandler = owner.get<Any?>(NavigationTitleHandler::class, null, null) as NavigationTitleHandler

        // The AnalyticsTracker is held under this variable name and passed as the seventh
        // constructor argument.
        val destinationChangeListener = owner.get<Any?>(AnalyticsTracker::class, null, null) as AnalyticsTracker

        val wifiNetworkMonitor = owner.get<Any?>(WifiNetworkMonitor::class, null, null) as WifiNetworkMonitor

        // The arguments are positional and must follow SetupViewModel's constructor order. The
        // extraParameters lookup is cast to HashMap<String, Any?> without checking its entry
        // types.
        return SetupViewModel(
            application,
            dependencies,
            setupDependencies,
            session,
            mdn,
            navigationTitleHandler,
            destinationChangeListener,
            wifiNetworkMonitor,
            owner.get<Any?>(java.util.HashMap::class, named("extraParameters"), null) as HashMap<String, Any?>,
            owner.get<Any?>(DioneRepository::class, null, null) as DioneRepository,
            owner.get<Any?>(ContentConfig::class, null, null) as ContentConfig
        )
    }
}
