package app.dashboard.flow

import kotlinx.coroutines.flow.MutableStateFlow

/** A new state flow holding [value]. */
object s0_2 {
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
