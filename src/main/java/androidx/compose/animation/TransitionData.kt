package androidx.compose.animation

/**
 * Fade, slide, size change and scale effects of a transition.
 */
data class TransitionData(
    val fade: i1_2? = null,
    val slide: u1_2? = null,
    val changeSize: k0_2? = null,
    val scale: o1_2? = null,
    val hold: Boolean = false,
    val effectsMap: Map<*, *> = emptyMap<Any?, Any?>()
)
