package app.api

import app.client.ApiClient

/** A call made to a remote service through its [ApiClient]; [result] receives the outcome. */
interface RemoteCall {
    fun accept(client: ApiClient, result: Any?)
}
