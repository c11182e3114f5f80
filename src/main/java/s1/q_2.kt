@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package s1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda made outside composition from a block (a function taking its parameters,
 * the Composer and the changed flags), its tracking flag and its group key.
 */
class q_2(block: Any, tracked: Boolean, key: Int) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)
