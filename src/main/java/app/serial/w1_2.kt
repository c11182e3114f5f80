/*
 * Exposes the standard String serializer as a static Java field.
 */
package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** The serializer of strings. */
object w1_2 {
    @JvmField
    val a: KSerializer<String> = String.serializer()
}
