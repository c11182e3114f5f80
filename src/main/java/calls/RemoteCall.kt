package calls

import app.client.ApiClient

/** A request sent to a remote service through [client]; [value] receives the outcome. */
interface RemoteCall {
    fun sendRequest(client: ApiClient, value: Any?)
}
