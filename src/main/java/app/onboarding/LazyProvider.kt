package app.onboarding

import logging.TaggedLogger

/**
 * The lazy values the screens and view models ask for by id: 1 is the logger of the session view
 * model (SessionController). Other ids hold no value.
 */
object LazyProvider {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> provide(id: Int): Lazy<T> = lazy {
        when (id) {
            1 -> TaggedLogger("SessionController")
            else -> null
        } as T
    }

    @JvmStatic
    fun <T> create(id: Int): Lazy<T> = provide(id)
}
