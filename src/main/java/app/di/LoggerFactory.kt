package app.di

import org.koin.java.KoinJavaComponent

/** Dependencies taken from the app's dependency container. */
object LoggerFactory {
    /** The instance of [T] that the container holds, looked up on first use. */
    inline fun <reified T : Any> inject(): Lazy<T> = lazy { KoinJavaComponent.get(T::class.java) }
}
