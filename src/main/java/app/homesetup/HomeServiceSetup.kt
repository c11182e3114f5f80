package app.homesetup

import app.api.APIServiceImpl
import app.cache.ClientHolder
import app.homeservice.HomeServiceImpl
import remoteconfig.RemoteConfigApi

/** Sets up the home services once the app's component exists: bind keeps its module, start builds the services. */
object HomeServiceSetup {
    @Volatile
    var module: RemoteConfigApi? = null
        private set

    @Volatile
    var homeService: HomeServiceImpl? = null
        private set

    @JvmStatic
    fun bind(module: RemoteConfigApi) {
        this.module = module
    }

    @JvmStatic
    fun start(module: RemoteConfigApi) {
        if (this.module !== module) bind(module)
        if (homeService == null) {
            homeService = HomeServiceImpl(APIServiceImpl(ClientHolder.plainClient))
        }
    }
}
