package modules

/** The app's coroutine setup: the callback that receives the messages of failed coroutines. */
object CoroutineModule {
    @JvmStatic
    var callback: ((String) -> Unit)? = null
}
