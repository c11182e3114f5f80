package com.cybemex.dione

import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import java.util.HashMap

/**
 * Definitions inside this block live per DioneFragment scope, so each fragment scope gets its own
 * Session, config and strings.
 */
object AppDiModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.scope<DioneFragment> {
            // Scoped definitions
            scoped<Session>(definition = DioneSessionFactory)
            scoped<ContentConfig>(definition = ContentConfigFactory)
            // Both String definitions share one type, so the named qualifier is what keeps
            // "startDestination" and "mdn" apart; callers must ask with the same name. The two
            // SetupViewModel roles are kept apart the same way: the Bluetooth pairing one
            // unnamed, the post-setup one as "postSetup".
            scoped<String>(named("startDestination"), StringResolver)
            scoped<String>(named("mdn"), StringParamResolver)
            scoped<HashMap<*, *>>(named("extraParameters"), ScopedHashMapResolver)
            scoped<Analytics>(definition = StartDestinationReader)
            scoped<AnalyticsTracker>(definition = ScopeFactory)

            // Factories
            factory<AntennaViewModel>(definition = NavigationViewModelFactory)
            factory<ContentViewModel>(definition = ContentViewModelFactory)
            factory<SetupViewModel>(definition = ViewModelFactoryLambda2)
            factory<SetupViewModel>(named("postSetup"), JoViewModelFactory)
            factory<SpeedTestViewModel>(definition = ViewModelCreator)
        }
    }
}
