@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.text.selection

import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset

/** The spring the selection magnifier follows its target with. */
object j0_2 {
    @JvmField
    val d: SpringSpec<Offset> = MagnifierSpringSpec
}
