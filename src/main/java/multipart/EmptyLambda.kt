/*
 * Preallocated zero-argument callbacks, one for each arity value 0 to 4; invoking any of them does
 * nothing.
 */
package multipart

/** Shared callbacks that do nothing. */
internal class EmptyLambda(val arity: Int) : () -> kotlin.Unit {
    companion object {
        val INSTANCE_ZERO = EmptyLambda(0)
        val INSTANCE_ONE = EmptyLambda(1)
        val INSTANCE_TWO = EmptyLambda(2)
        val INSTANCE_THREE = EmptyLambda(3)
        val INSTANCE_FOUR = EmptyLambda(4)
    }

    override fun invoke() { }
}
