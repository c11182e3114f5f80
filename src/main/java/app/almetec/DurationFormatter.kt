package app.almetec

/** Formats a length of time with a pattern of H (hours), m (minutes) and s (seconds) fields. */
object DurationFormatter {

    /**
     * [pattern] with each run of H, m or s replaced by the hours, minutes or seconds of [millis]
     * (a run of two or more is zero-padded to its length); other characters stay as they are.
     */
    fun format(pattern: String, millis: Long): String {
        val totalSeconds = millis.coerceAtLeast(0L) / 1000
        val out = StringBuilder()
        var i = 0
        while (i < pattern.length) {
            val c = pattern[i]
            var j = i
            while (j < pattern.length && pattern[j] == c) j++
            val value = when (c) {
                'H' -> totalSeconds / 3600
                'm' -> totalSeconds / 60 % 60
                's' -> totalSeconds % 60
                else -> null
            }
            if (value == null) out.append(pattern, i, j)
            else out.append(value.toString().padStart(if (j - i > 1) j - i else 1, '0'))
            i = j
        }
        return out.toString()
    }
}
