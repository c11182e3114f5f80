package app.coroutines

/** The scope of coroutines that live as long as the application. */
typealias GlobalScope = kotlinx.coroutines.GlobalScope
