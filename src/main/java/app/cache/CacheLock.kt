package app.cache

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred

/**
 * Coordinates loading of a shared resource, so that concurrent callers join a load that is
 * already running instead of starting another one.
 *
 * @property loadTokens function that loads the resource when no exclusive load is running.
 */
class CacheLock<T>(private val loadTokens: suspend (Boolean) -> T) {

    /**
     * readQueue holds the shared call in progress, and writeQueue holds the exclusive call in
     * progress or the last kept result.
     */
    private val readQueue = AtomicReference<CompletableDeferred<T>?>(null)
    private val writeQueue = AtomicReference<CompletableDeferred<T>?>(null)

    /** Forgets the kept result and any load in progress, so the next call loads again. */
    fun clearToken() {
        writeQueue.set(null)
        readQueue.set(null)
    }

    /**
     * Returns the resource. If another exclusive call is loading it or has already loaded it,
     * that result is awaited and returned; otherwise `loadTokens(false)` is called.
     *
     * A `null` result clears both the exclusive and the shared state, so the next call loads again.
     * A failed load is not kept, so the next exclusive call loads again.
     */
    suspend fun lockExclusive(): T {
        var expected: CompletableDeferred<T>?
        lateinit var newDeferred: CompletableDeferred<T>
        // When the slot is already set, newDeferred is that same object, so only a caller that
        // found it empty installs a new one and loads.
        do {
            expected = writeQueue.get()
            newDeferred = expected ?: CompletableDeferred()
        } while (!writeQueue.compareAndSet(expected, newDeferred))

        // let's make writing exclusive. only one writer at a time!
        if (expected != null) {
            // someone else was writing
            return expected.await()
        } else {
            // no load is running, this caller loads
            try {
                // false marks an exclusive load, and lockShared passes true to its loader.
                val resource = loadTokens(false)
                newDeferred.complete(resource)
                // Waiters that already joined still receive the null, and clearing afterwards
                // makes the next call load instead of reusing it.
                if (resource == null) {
                    writeQueue.set(null)
                    readQueue.set(null)
                }
                return resource
            } catch (e: Throwable) {
                newDeferred.completeExceptionally(e)
                //if this fails, reset for next writer.
                writeQueue.compareAndSet(newDeferred, null)
                // The error reaches this caller only after the slot reset, so a retry starts a
                // fresh load.
                throw e
            }
        }
    }

    /**
     * Runs [loader] with `true`, or joins a shared call that is already running and returns its result.
     * The result is also kept for later calls to [lockExclusive].
     *
     * @param loader function that loads the resource.
     */
    suspend fun lockShared(loader: suspend (Boolean) -> T): T {
        var expected: CompletableDeferred<T>?
        lateinit var newDeferred: CompletableDeferred<T>
        do {
            expected = readQueue.get()
            newDeferred = expected ?: CompletableDeferred()
        } while (!readQueue.compareAndSet(expected, newDeferred))

        try {
            val result: T
            // The caller that loaded and the callers that joined all reach the publish step below.
            if (expected != null) {
                // someone else is reading. Associate to the same block.
                result = expected.await()
            } else {
                // new reader on the group
                result = loader(true)
                newDeferred.complete(result)
                // this reader is done, the next shared call starts a new one.
                readQueue.set(null)
            }
            // later exclusive calls get this result without loading.
            val completed = CompletableDeferred<T>()
            completed.complete(result)
            writeQueue.set(completed)
            return result
        } catch (e: Throwable) {
            newDeferred.completeExceptionally(e)
            //if this fails, reset for next reader.
            readQueue.compareAndSet(newDeferred, null)
            throw e
        }
    }
}
