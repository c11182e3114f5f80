package api

import datasource.BaseDataSource

/** The data source behind an API client. */
object ApiProvider {
    @JvmStatic
    fun getService(client: ApiClientBase): BaseDataSource = client.getApi()
}
