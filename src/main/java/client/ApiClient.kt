package client

/** A client of a remote service: the same type as [app.client.ApiClient]. */
typealias ApiClient = app.client.ApiClient
