package jq

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.flow.StateFlow

/**
 * a: shows content with a composition local provided; c: packs two ints into a long (x in the
 * high 32 bits, y in the low 32 bits); h: a state flow's value as compose state.
 */
object o0_2 {
    @Composable
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Any?) = CompositionLocalProvider(value) {
        @Suppress("UNCHECKED_CAST")
        (content as? Function2<Composer, Int, Any?>)?.invoke(currentComposer, 0)
    }

    @JvmStatic
    fun c(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun <T> h(flow: StateFlow<T>, composer: Composer): State<T> = collectAsState(flow, composer)
}
