package oq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The main-thread dispatcher. */
object v_2 {
    @JvmField
    val a: MainCoroutineDispatcher = Dispatchers.Main
}
