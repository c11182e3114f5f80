package reflect

/** Hands the text it is given on unchanged; the keys are not used. */
object CharTable {
    @JvmField val TABLE = intArrayOf(0)
    @JvmStatic fun lookup(text: String, key: Short): String = text
    @JvmStatic fun lookupMixed(text: String, key: Short): String = text
    @JvmStatic fun lookupShifted(text: String, key: Short): String = text
}
