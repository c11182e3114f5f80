package bc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** a: a new job; launch: starts a block in a scope. */
object EntryPointResolver {
    @JvmStatic
    fun a(): Job = Job()

    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}
