package logging3

import app.cache.ClientPluginFactory

/** The client plugin that turns failed calls into exceptions (the plugin of ExceptionModule's key). */
object g_2 {
    @JvmField
    val d: ClientPluginFactory = ClientPluginFactory(2)
}
