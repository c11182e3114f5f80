package eumsupport

import app.cache.ModuleFactories
import com.pelvatix.vz_common_mw_lib.eum.EumStore

/** The app's one EUM message store, built on first use by [ModuleFactories] (index 12). */
object EumProvider {
    @JvmField
    val store: Lazy<Any?> = lazy { ModuleFactories(12).invoke() }

    val instance: EumStore
        get() = store.value as EumStore
}
