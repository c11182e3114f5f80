/*
 * A no-argument callback that returns false for every kind; INSTANCE is the shared kind-0 object.
 */
package app.constants

class ConstantFalseLambda(val kind: Int) : Function0<Boolean> {

    override fun invoke(): Boolean = when (kind) {
        0 -> false
        else -> false
    }

    companion object {
        @JvmField
        val INSTANCE = ConstantFalseLambda(0)

        init {
            ConstantFalseLambda(1)
        }
    }
}
