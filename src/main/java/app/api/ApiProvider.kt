package app.api

import app.continuation.AltaZaApi

/** The data source behind a motion sensing client. */
object ApiProvider {
    @JvmStatic
    fun provideApi(api: ApiClientBase): AltaZaApi = api.api

    @JvmStatic
    fun getHaApi(client: ApiClientBase): AltaZaApi = client.api
}
