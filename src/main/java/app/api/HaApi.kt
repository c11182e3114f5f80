package app.api

/** The motion sensing calls of the engine: the same type as [app.remote.HaApi]. */
typealias HaApi = app.remote.HaApi
