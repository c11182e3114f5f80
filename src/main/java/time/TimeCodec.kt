package time

import io.ktor.util.date.GMTDate

/** Times of cached responses. */
object TimeCodec {
    /** The time [millis] milliseconds after the epoch. */
    @JvmStatic
    fun fromMillis(millis: Long): GMTDate = GMTDate(millis)
}
