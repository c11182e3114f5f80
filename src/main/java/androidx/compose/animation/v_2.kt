/*
 * Serves as two callbacks chosen by V. Mode 0 looks up the initial and target sizes of a
 * transition segment in the scope's d map and asks the size modifier's sizeTransform for an
 * animation spec, falling back to a default spec. Any other mode places Placeable W at 0, 0 with
 * the z-index read from X.
 */
package androidx.compose.animation

import androidx.compose.runtime.State as i3_2

class v_2(mode: Int, scope: Any?, modifier: Any?) : Function1<Any?, Any?> {
    @JvmField
    val V: Int = mode

    @JvmField
    val W: Any? = scope

    @JvmField
    val X: Any? = modifier

    override fun invoke(modifier2: Any?): Any? {
        when (V) {
            0 -> {
                val segment = modifier2 as b1.q1_2
                val contentScope = W as AnimatedContentTransitionScopeImpl<*>
                val modifierObj = X as AnimatedContentTransitionScopeImpl<*>.SizeModifier

                // A segment with no entry in d counts as size 0L.
                val initialSizeState = contentScope.d.get(segment.a()) as i3_2?
                val initialSize = if (initialSizeState != null) {
                    (initialSizeState.value as androidx.compose.ui.unit.IntSize).a
                } else 0L

                val targetSizeState = contentScope.d.get(segment.c()) as i3_2?
                val targetSize = if (targetSizeState != null) {
                    (targetSizeState.value as androidx.compose.ui.unit.IntSize).a
                } else 0L

                // A null sizeTransform, or a transform whose b returns null, falls through to the
                // default spec below.
                val transform = modifierObj.sizeTransform.value as t1_2?
                if (transform != null) {
                    val spec = transform.b.invoke(androidx.compose.ui.unit.IntSize(initialSize), androidx.compose.ui.unit.IntSize(targetSize)) as b1.d0_2?
                    if (spec != null) {
                        return spec
                    }
                }

                return b1.f_2.k(0.0f, null, 7)
            }
            else -> {
                modifier2 as androidx.compose.ui.layout.Placeable.PlacementScope
                val placeable = W as androidx.compose.ui.layout.Placeable
                val zIndex = (X as m0_2).c.c()
                androidx.compose.ui.layout.y0_2.c(placeable, 0, 0, zIndex)
                return Unit
            }
        }
    }
}
