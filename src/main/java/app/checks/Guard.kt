/*
 * Throws an IllegalArgumentException with no message when the expression is false.
 */
package app.checks

/** Argument checks. */
object Guard {
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }
}
