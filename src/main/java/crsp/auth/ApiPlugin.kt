package crsp.auth

import app.cache.ClientPluginFactory

/** The router session client's API plugin (a hook on the receive pipeline). */
class ApiPlugin {
    companion object {
        /** The plugin the HTTP client configs install. */
        val plugin: ClientPluginFactory = ClientPluginFactory(4, 0)

        /** The key the installed plugin is found under. */
        val key = io.ktor.util.AttributeKey<ApiPlugin>("ApiPlugin")
    }
}
