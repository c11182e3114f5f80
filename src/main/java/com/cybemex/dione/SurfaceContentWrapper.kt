/*
 * Binds a fixed Surface to three-argument content so it can run as plain composer content. The
 * incoming changed flags are dropped, and a constant 6 is passed instead.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.utils.Surface
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

class SurfaceContentWrapper(
    private val content: Function3<Surface, Composer, Int, Unit>,
    private val surface: Surface
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        content.invoke(surface, p1, 6)
    }
}
