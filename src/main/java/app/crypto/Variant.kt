package app.crypto

/** How a key's output is tagged; [DEFAULT] adds no prefix. */
class Variant private constructor(private val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField
        val DEFAULT = Variant("NO_PREFIX")

        @JvmField
        val TINK = Variant("TINK")
    }
}
