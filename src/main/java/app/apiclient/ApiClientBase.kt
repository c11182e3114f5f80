package app.apiclient

/** Calls an API through a data source: the same type as [apiclient.ApiClientBase]. */
typealias ApiClientBase = apiclient.ApiClientBase
