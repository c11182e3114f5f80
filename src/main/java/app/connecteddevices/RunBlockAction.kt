/*
 * Wraps a plain block so it can be called as a suspending action.
 */
package app.connecteddevices

class RunBlockAction(
    private val block: () -> Unit
) {

    suspend operator fun invoke() {
        block()
    }
}
