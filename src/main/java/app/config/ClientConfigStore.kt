package app.config

/** The client's configuration: the remote configuration service. */
typealias ClientConfigStore = ServiceProvider
