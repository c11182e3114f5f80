package apiclient

import datasource.BaseDataSource

/** Calls an API through a data source, timing and logging each call. */
abstract class ApiClientBase(val client: BaseDataSource) {
    /** The data source the calls go to. */
    fun getApi(): BaseDataSource = client
}
