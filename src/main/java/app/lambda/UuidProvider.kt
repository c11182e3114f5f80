/*
 * Function objects whose type selects between a fresh random UUID string and null.
 */
package app.lambda

import java.util.UUID

public class UuidProvider(@JvmField public val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when(type) {
            0 -> UUID.randomUUID().toString()
            else -> null
        }

    }

    public companion object {
        @JvmField
        public val uuidProvider: UuidProvider = UuidProvider(0)
        @JvmField
        public val nullProvider: UuidProvider = UuidProvider(1)
        /**
         * Type 2 falls into the else branch, so this provider returns null like nullProvider.
         */
        @JvmField
        public val ownerDefaultProvider: UuidProvider = UuidProvider(2)
    }

}
