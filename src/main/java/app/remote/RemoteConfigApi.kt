package app.remote

import app.config2.AtsUrls
import app.config2.ConfigManager
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

/**
 * Downloads the app's remote configuration: the master configuration, the outage notice and the
 * static resource files (app tour templates, confirmation texts ...). Each call answers with the
 * server's response as it came; the caller checks its status and reads its body.
 */
class RemoteConfigApi(private val client: HttpClient = HttpClient()) {

    /** The master configuration, from the configuration service. */
    suspend fun getMasterConfig(): HttpResponse = client.get(AtsUrls.CONFIG_URL)

    /** The outage notice, at the outage file path of the static resources. */
    suspend fun getOutageInfo(): HttpResponse = client.get(ConfigManager.getResourceUrl())

    /** The static resource file [fileName], beside the outage notice. */
    suspend fun downloadFile(fileName: String): HttpResponse {
        val resourceBase = ConfigManager.getResourceUrl().removeSuffix(ConfigManager.getOutageFilePath())
        return client.get(resourceBase + fileName)
    }
}
