package functions

/** Runs [first], then [second], on the same argument. */
class ChainedLambda(
    private val first: ((Any?) -> Unit)?,
    private val second: (Any?) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        first?.invoke(argument)
        second(argument)
    }
}
