/*
 * Holds a shared logger and three HTTP clients on one engine that differ only in the auth and
 * logging flags given to HttpClientPlugins; all are built on first access.
 */
package app.cache

import engine.ClientEngine
import httpclient.HttpClient
import httpclient.createClient
import app.logging.Logger2
import app.dashboard.util.CommonUtils

object ClientHolder {
    val commonSettings: Logger2 = CommonUtils.createRequest("Cliet-Common", "name", "Cliet-Common")
    /**
     * A null logging setting passes `!= false`, so it counts as enabled.
     */
    val loggingAuthClient: HttpClient =
        createClient(ClientEngine, HttpClientPlugins(true, CryptoConfig.isLoggingEnabled() != false))
    val authClient: HttpClient = createClient(ClientEngine,HttpClientPlugins(true,false))
    val plainClient: HttpClient = createClient(ClientEngine,HttpClientPlugins(false,CryptoConfig.isLoggingEnabled() != false))

}
