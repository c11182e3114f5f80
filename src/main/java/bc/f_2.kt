package bc

import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * u: starts a block in a scope; b: a JSON format set up by a builder; v: runs a block to its
 * result on the calling thread, or gives a read-only view of a map.
 */
object f_2 {
    @JvmStatic
    fun u(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    @JvmStatic
    fun b(builder: JsonBuilder.() -> Unit): Json = Json(builderAction = builder)

    @JvmStatic
    fun <T> v(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)

    @JvmStatic
    fun <K, V> v(map: Map<K, V>): Map<K, V> = Collections.unmodifiableMap(map)
}
