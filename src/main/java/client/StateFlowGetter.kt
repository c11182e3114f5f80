@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package client

import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.util.AttributeKey

/** Finds the plugin instance a client installed under [key]. */
object StateFlowGetter {
    fun <T : Any> getPlugin(client: ApiConfig, key: AttributeKey<T>): T =
        client.attributes[PLUGIN_INSTALLED_LIST][key]
}
