/*
 * Delegates every serializer call to the standard String serializer; instance returns this same
 * object.
 */
package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** The serializer of plain strings. */
object StringSerializer : KSerializer<String> by String.serializer() {
    @JvmStatic
    val instance: StringSerializer
        get() = this
}
