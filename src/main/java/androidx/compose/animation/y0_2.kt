/*
 * Holds shared animation specs, and factories that wrap one effect in a TransitionData returned as
 * an EnterTransitionImpl or an ExitTransitionImpl. The fade and scale factories take a nullable
 * spec plus a mask whose bits swap arguments for defaults. The size-change presets b, c, h and i
 * build a new spec and pass it, with an alignment and a size-mapping function, to a or g, with
 * clip always true.
 */
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec as a2_2
import androidx.compose.animation.core.TwoWayConverter as b2_2

object y0_2 {

    @JvmField
    val a: b2_2 = b2_2(c0_2.s1, c0_2.t1)

    @JvmField
    val b: b1.f1_2 = b1.f_2.k(400.0f, null, 5)

    @JvmField
    val c: b1.f1_2 = b1.f_2.k(400.0f, w2.i_2(jq.o0_2.c(1, 1)), 1)

    /**
     * Same 400f spec as c, but the 1,1 value is packed through c0.h_2 into androidx.compose.ui.unit.IntSize rather than
     * w2.i_2.
     */
    @JvmField
    val d: b1.f1_2 = b1.f_2.k(400.0f, androidx.compose.ui.unit.IntSize(c0.h_2.b(1, 1)), 1)

    // Size-change effect wrapped as an EnterTransitionImpl transition
    @JvmStatic
    fun a(
        spec: b1.d0_2,
        alignment: androidx.compose.ui.f_2,
        function: Function1<*, *>,
        clip: Boolean
    ): EnterTransitionImpl = EnterTransitionImpl(TransitionData(changeSize = k0_2(spec, alignment, function, clip)))

    /**
     * Builds a new spec with the same arguments as field d instead of reusing that field, and
     * pairs the BottomEnd alignment with c0_2.w1 as the size function.
     */
    @JvmStatic
    fun b(): EnterTransitionImpl {
        val spec = b1.f_2.k(400.0f, androidx.compose.ui.unit.IntSize(c0.h_2.b(1, 1)), 1)
        return a(spec, androidx.compose.ui.Alignment.BottomEnd, c0_2.w1, true)
    }

    /**
     * The size function is x0_2 in mode 1, which passes only the y half of each IntSize through
     * c0_2.x1 and keeps x.
     */
    @JvmStatic
    fun c(): EnterTransitionImpl {
        val spec = b1.f_2.k(400.0f, androidx.compose.ui.unit.IntSize(c0.h_2.b(1, 1)), 1)
        val vertical: androidx.compose.ui.i_2 = androidx.compose.ui.Alignment.Bottom
        // vertical is fixed to Alignment.Bottom, so the alignment is TopCenter only if Top equals it, otherwise
        // BottomCenter.
        return a(
            spec,
            if (vertical == androidx.compose.ui.Alignment.Top) androidx.compose.ui.Alignment.TopCenter
            else if (vertical == androidx.compose.ui.Alignment.Bottom) androidx.compose.ui.Alignment.BottomCenter
            else androidx.compose.ui.Alignment.Center,
            x0_2(c0_2.x1, 1),
            true
        )
    }

    // Bit 0 of mask selects the default spec instead of the given one
    @JvmStatic
    fun d(spec: a2_2?, mask: Int): EnterTransitionImpl {
        // Mask 1 discards spec and uses the default; mask 0 keeps spec, which may be null; the
        // fade value passed is 0.0f.
        val animationSpec: b1.d0_2? = if ((mask and 1) != 0) b1.f_2.k(400.0f, null, 5) else spec
        return EnterTransitionImpl(TransitionData(fade = i1_2(0.0f, animationSpec)))
    }

    @JvmStatic
    fun e(spec: a2_2?, mask: Int): ExitTransitionImpl {
        // Follows the same rules as d, but the result is an exit transition.
        val animationSpec: b1.d0_2? = if ((mask and 1) != 0) b1.f_2.k(400.0f, null, 5) else spec
        return ExitTransitionImpl(TransitionData(fade = i1_2(0.0f, animationSpec)))
    }

    // Bits 0-2 of mask select the defaults for the spec, the scale and the transform origin
    @JvmStatic
    fun f(spec: a2_2?, scale: Float, mask: Int): EnterTransitionImpl {
        val animationSpec: b1.d0_2? = if ((mask and 1) != 0) b1.f_2.k(400.0f, null, 5) else spec
        // With mask 6 the scale argument is ignored and 0.0f is used; both branches of the origin
        // choice give TransformOrigin.b.
        val initialScale = if ((mask and 2) != 0) 0.0f else scale
        val transformOrigin = if ((mask and 4) != 0) androidx.compose.ui.graphics.TransformOrigin.b else androidx.compose.ui.graphics.TransformOrigin.b
        return EnterTransitionImpl(TransitionData(scale = o1_2(initialScale, transformOrigin, animationSpec)))
    }

    // Size-change effect wrapped as an ExitTransitionImpl transition
    @JvmStatic
    fun g(
        spec: b1.d0_2,
        alignment: androidx.compose.ui.f_2,
        function: Function1<*, *>,
        clip: Boolean
    ): ExitTransitionImpl = ExitTransitionImpl(TransitionData(changeSize = k0_2(spec, alignment, function, clip)))

    /**
     * Exit counterpart of b, using BottomEnd and c0_2.z1_3.
     */
    @JvmStatic
    fun h(): ExitTransitionImpl {
        val spec = b1.f_2.k(400.0f, androidx.compose.ui.unit.IntSize(c0.h_2.b(1, 1)), 1)
        return g(spec, androidx.compose.ui.Alignment.BottomEnd, c0_2.z1_3, true)
    }

    @JvmStatic
    fun i(): ExitTransitionImpl {
        val spec = b1.f_2.k(400.0f, androidx.compose.ui.unit.IntSize(c0.h_2.b(1, 1)), 1)
        val vertical: androidx.compose.ui.i_2 = androidx.compose.ui.Alignment.Bottom
        // Because vertical is Bottom, the alignment is BottomCenter; x0_2 in mode 3 maps only the
        // y half of each IntSize through c0_2.A1.
        return g(
            spec,
            if (vertical == androidx.compose.ui.Alignment.Top) androidx.compose.ui.Alignment.TopCenter
            else if (vertical == androidx.compose.ui.Alignment.Bottom) androidx.compose.ui.Alignment.BottomCenter
            else androidx.compose.ui.Alignment.Center,
            x0_2(c0_2.A1, 3),
            true
        )
    }
}
