package home

/** Values the speed test's speedometer starts from. */
object SpeedometerDefaults {
    /** The reading the needle rests at before and between tests: the bottom of every scale. */
    @JvmStatic
    fun initialValue(): Int = 0
}
