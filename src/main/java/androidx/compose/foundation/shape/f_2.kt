package androidx.compose.foundation.shape

/** The circle shape. */
object f_2 {
    @JvmField
    val a: RoundedCornerShape = CircleShape
}
