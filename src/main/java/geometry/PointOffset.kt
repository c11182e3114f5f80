package geometry

import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/**
 * An offset in the plane held in the packed form of a Compose Offset: x and y as the two halves of
 * [packedValue]. The static helpers work on the packed form directly.
 */
class PointOffset(@JvmField val packedValue: Long) {

    companion object {
        @JvmStatic
        fun getX(packedValue: Long): Float = unpackFloat1(packedValue)

        @JvmStatic
        fun getY(packedValue: Long): Float = unpackFloat2(packedValue)

        @JvmStatic
        fun plus(a: Long, b: Long): Long = packFloats(getX(a) + getX(b), getY(a) + getY(b))
    }
}
