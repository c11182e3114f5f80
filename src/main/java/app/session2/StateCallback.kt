package app.session2

/** Receives the session's state while its modules are initialized (the session view model). */
interface StateCallback
