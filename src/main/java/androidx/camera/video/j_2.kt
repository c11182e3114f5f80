package androidx.camera.video

/**
 * Reads camera-video's package-private quality constants for callers outside the package: [a] is
 * the "no fallback" strategy and [h] tells whether a quality is one of the defined ones.
 */
object j_2 {
    @JvmField
    val a: FallbackStrategy = FallbackStrategy.NONE

    @JvmStatic
    fun h(quality: Quality): Boolean = Quality.containsQuality(quality)
}
