package lambdas

import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.FunctionBase

/**
 * A composable lambda made outside composition, as the compiler's composable singletons make
 * them: [block] is the composable function, [tracked] whether its reads are tracked, [key] its
 * group key. Every call goes to the runtime's composable lambda instance.
 */
class ComposableLambda(block: Any, tracked: Boolean, key: Int) :
    ActionLambda,
    androidx.compose.runtime.internal.ComposableLambda by composableLambdaInstance(key, tracked, block),
    FunctionBase<Any?> {

    /** The arity of [block], so a cast to the composable function type that the block is passes Kotlin's check. */
    override val arity: Int = s1.blockArity(block)
}
