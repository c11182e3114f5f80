@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package s1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.FunctionBase

/**
 * A composable lambda made outside composition from a block (a function taking its parameters,
 * the Composer and the changed flags), its tracking flag and its group key. It answers the arity
 * of its block, so a cast to the composable function type that the block is passes Kotlin's check.
 */
class q_2 internal constructor(lambda: ComposableLambda, block: Any) :
    ComposableLambda by lambda, FunctionBase<Any?> {

    constructor(block: Any, tracked: Boolean, key: Int) : this(composableLambdaInstance(key, tracked, block), block)

    override val arity: Int = blockArity(block)
}

/** The arity of a lowered composable block: that of the Function type it is (2 when none tells). */
internal fun blockArity(block: Any): Int = when (block) {
    is FunctionBase<*> -> block.arity
    else -> block.javaClass.interfaces
        .mapNotNull { it.name.removePrefix("kotlin.jvm.functions.Function").toIntOrNull() }
        .maxOrNull() ?: 2
}
