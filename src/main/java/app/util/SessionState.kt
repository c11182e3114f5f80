package app.util

/** A session state handed to a [app.registry.ServiceRegistry]; its callers read nothing of it. */
interface SessionState
