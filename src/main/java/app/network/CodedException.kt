/*
 * A Throwable that pairs a message with a string error code.
 */
package app.network

class CodedException(
    val code: String,
    override val message: String?
) : Throwable(message)
