package jq

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The shared dispatchers: a for CPU work, c for blocking IO. */
object z0_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
