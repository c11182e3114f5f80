package locks

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex

/** One lock per key, made by the given factory the first time the key is asked for. */
class KeyedLocks {
    private val locks = ConcurrentHashMap<Any, Mutex>()

    fun lockFor(key: Any, factory: Function0<*>): Mutex =
        locks.computeIfAbsent(key) { factory.invoke() as Mutex }
}
