package app.session2

/** Initializes the session's modules as they report their state (see [ModuleInitializer]). */
interface ModuleStateHandler
