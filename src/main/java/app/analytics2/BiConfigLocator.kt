package app.analytics2

import app.cache.ModuleFactories

/** The registered BI configurations, in registration order (the module's BI config queue). */
object BiConfigLocator {
    @Suppress("UNCHECKED_CAST")
    val instances: Lazy<List<BiConfig>> = lazy { ModuleFactories(28).invoke() as List<BiConfig> }
}
