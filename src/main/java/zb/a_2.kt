package zb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painter of a drawable resource. */
object a_2 {
    @Composable
    @JvmStatic
    fun s(id: Int): Painter = painterResource(id)

    /** The same, read in the given composition. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun s(id: Int, composer: Composer): Painter {
        val content: @Composable () -> Painter = { painterResource(id) }
        return (content as Function2<Composer, Int, Painter>).invoke(composer, 0)
    }
}
