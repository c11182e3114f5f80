package jq

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState as collectFlowAsState
import kotlinx.coroutines.flow.StateFlow

/** The current value of a state flow as compose state, read in the given composition. */
@Suppress("UNCHECKED_CAST")
fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> {
    val content: @Composable () -> State<T> = { flow.collectFlowAsState() }
    return (content as Function2<Composer, Int, State<T>>).invoke(composer, 0)
}
