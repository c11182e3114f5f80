package client

/** A client bound to a remote service: the same type as [app.client.BaseApiClient]. */
typealias BaseClient = app.client.BaseApiClient
