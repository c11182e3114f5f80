package hs

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The global Koin context: a guards its start, b is the started Koin or null. */
object a_2 {
    @JvmField
    val a: Any = GlobalContext

    @JvmStatic
    val b: Koin?
        get() = GlobalContext.getOrNull()
}
