package app.home

/** Where the app view model's repository loads the app state and the content from. */
interface AppStateSource {

    /** Loads the app state. */
    suspend fun getAppState(): Any?

    /** Loads the content. */
    suspend fun getContent(): Any?
}
