package app.client

/** The HTTP client of a data source: the same type as [client.ApiConfig]. */
typealias ApiConfig = client.ApiConfig
