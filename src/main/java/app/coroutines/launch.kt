package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as startCoroutine

/** Starts [block] in a new coroutine of this scope. */
fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job = startCoroutine(block = block)
