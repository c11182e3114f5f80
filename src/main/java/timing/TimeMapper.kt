package timing

/** Maps one time value to another. */
interface TimeMapper {
    fun convert(l: Long): Long
}
