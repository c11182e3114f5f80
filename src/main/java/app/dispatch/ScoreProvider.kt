package app.dispatch

/** Scores how well a decoder suits a format: 0 when it can't decode it. */
interface ScoreProvider {
    fun supportsFormat(o: Any?): Int
}
