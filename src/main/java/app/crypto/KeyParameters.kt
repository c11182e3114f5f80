package app.crypto

/** The parameters of a key: its size in bytes and its output [variant]. */
class KeyParameters(val keySizeBytes: Int, val variant: Variant) {
    override fun equals(other: Any?): Boolean =
        other is KeyParameters && other.keySizeBytes == keySizeBytes && other.variant == variant

    override fun hashCode(): Int = 31 * keySizeBytes + variant.hashCode()

    override fun toString(): String = "KeyParameters(variant: $variant, $keySizeBytes-byte key)"
}
