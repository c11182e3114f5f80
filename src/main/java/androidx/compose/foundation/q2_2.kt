package androidx.compose.foundation

import androidx.compose.runtime.ProvidedValue

/** The overscroll configuration local; a.b(config) provides it (null turns the overscroll effect off). */
@OptIn(ExperimentalFoundationApi::class)
object q2_2 {
    @JvmField
    val a: Local = Local()

    class Local {
        fun b(configuration: OverscrollConfiguration?): ProvidedValue<OverscrollConfiguration?> =
            LocalOverscrollConfiguration provides configuration
    }
}
