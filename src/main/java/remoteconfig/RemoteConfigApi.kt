package remoteconfig

import app.api.APIServiceImpl
import app.cache.BiClock
import app.cache.ClientHolder
import app.config.RemoteConfig
import app.config.ServiceProvider
import app.session2.SessionInfo
import app.session2.SessionManager
import app.session2.SessionManagerImpl
import servicedesk.ServiceDeskRepository

/**
 * The app module of the application component: provides the session, the configuration service
 * and the service desk repository to the objects the component builds.
 */
open class RemoteConfigApi {
    fun sessionManager(): SessionManager = SessionManager.getInstance()

    // The session manager's implementation also carries the session info.
    fun sessionInfo(): SessionInfo = SessionManager.getInstance()

    fun serviceProvider(): ServiceProvider = RemoteConfig.getService()

    fun serviceDeskRepository(): ServiceDeskRepository =
        ServiceDeskRepository(SessionManager.getInstance() as SessionManagerImpl, BiClock(), APIServiceImpl(ClientHolder.plainClient))
}
