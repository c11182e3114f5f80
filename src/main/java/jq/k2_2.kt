package jq

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for service work off the main thread. */
object k2_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
