package app.apiclient

/** The API behind an API client. */
object ApiProvider {
    /** The data source of [client], as the API type [T] the caller expects. */
    inline fun <reified T> getApi(client: ApiClientBase): T = client.getApi() as T
}
