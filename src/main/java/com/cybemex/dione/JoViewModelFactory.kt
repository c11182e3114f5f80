package com.cybemex.dione

import android.app.Application
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig

object JoViewModelFactory {
    /**
     * Each dependency is looked up by class, and every cast throws if the lookup returns another
     * type. params is never read.
     */
    operator fun invoke(owner: qs.a_2, params: ns.a_2): SetupViewModel {
        val application = owner.a(null, Application::class, null) as Application
        val dependencies = owner.a(null, DioneDependencies::class, null) as DioneDependencies
        val setupDependencies = owner.a(null, SetupDependencies::class, null) as SetupDependencies
        val session = owner.a(null, Session::class, null) as Session
        // String is too general to tell bindings apart by class alone, so this lookup adds a
        // qualifier named "mdn".
        val mdnQualifier = n2_2.f("mdn")
        val mdn = owner.a(null, String::class, mdnQualifier) as String
        val navigationTitleHandler = owner.a(null, NavigationTitleHandler::class, null) as NavigationTitleHandler

        val destinationChangeListener = owner.a(null, DestinationChangeListener::class, null) as DestinationChangeListener

        val wifiNetworkMonitor = owner.a(null, WifiNetworkMonitor::class, null) as WifiNetworkMonitor

        // The HashMap argument likewise needs its own qualifier, "extraParameters".
        return SetupViewModel(
            application,
            dependencies,
            setupDependencies,
            session,
            mdn,
            navigationTitleHandler,
            destinationChangeListener,
            wifiNetworkMonitor,
            owner.a(null, java.util.HashMap::class, n2_2.f("extraParameters")) as HashMap<*, *>,
            owner.a(null, DioneRepository::class, null) as DioneRepository,
            owner.a(null, ContentConfig::class, null) as ContentConfig
        )
    }
}
