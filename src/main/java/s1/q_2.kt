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
class q_2(block: Any, tracked: Boolean, key: Int) :
    ComposableLambda by composableLambdaInstance(key, tracked, block), FunctionBase<Any?> {

    override val arity: Int = when (block) {
        is FunctionBase<*> -> block.arity
        else -> block.javaClass.interfaces
            .mapNotNull { it.name.removePrefix("kotlin.jvm.functions.Function").toIntOrNull() }
            .maxOrNull() ?: 2
    }
}
