package constraints

/**
 * Where the min height starts in a packed constraints value, by focus (0..3). The min width takes
 * the bits from 2 on, 16, 18, 15 or 13 of them by focus, so the min height starts right after.
 */
object ConstraintsTables {
    @JvmField
    val minHeightOffsets = intArrayOf(2 + 16, 2 + 18, 2 + 15, 2 + 13)
}
