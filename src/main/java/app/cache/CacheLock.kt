package app.cache

import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import kotlinx.coroutines.CompletableDeferred as q_2
import kotlinx.coroutines.CompletableDeferredImpl as r_2
import kotlinx.coroutines.CompletedExceptionally as u_2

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
    private val readQueue = w9_2.f<q_2?>(null)
    private val writeQueue = w9_2.f<q_2?>(null)

    /**
     * Returns the resource. If another exclusive call is loading it or has already loaded it,
     * that result is awaited and returned; otherwise `loadTokens(false)` is called.
     *
     * A `null` result clears both the exclusive and the shared state, so the next call loads again.
     * A failed load is not kept, so the next exclusive call loads again.
     */
    suspend fun lockExclusive(): T {
        var expected: q_2?
        lateinit var newDeferred: q_2
        // When the slot is already set, newDeferred is that same object, so only a caller that
        // found it empty installs a new one and loads.
        do {
            expected = writeQueue.b
            newDeferred = expected ?: j9_2.a()
        } while (!writeQueue.a(expected, newDeferred))

        // let's make writing exclusive. only one writer at a time!
        if (expected != null) {
            // someone else was writing
            return (expected as r_2).l0() as T
        } else {
            // no load is running, this caller loads
            try {
                // false marks an exclusive load, and lockShared passes true to its loader.
                val resource = loadTokens(false)
                (newDeferred as r_2).S(resource)
                // Waiters that already joined still receive the null, and clearing afterwards
                // makes the next call load instead of reusing it.
                if (resource == null) {
                    writeQueue.b(null)
                    readQueue.b(null)
                }
                return resource
            } catch (e: Throwable) {
                (newDeferred as r_2).S(u_2(e, false))
                //if this fails, reset for next writer.
                writeQueue.a(newDeferred, null)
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
        var expected: q_2?
        lateinit var newDeferred: q_2
        do {
            expected = readQueue.b
            newDeferred = expected ?: j9_2.a()
        } while (!readQueue.compareAndSetOrFalse(expected, newDeferred))

        try {
            val result: T
            // The caller that loaded and the callers that joined all reach the publish step below.
            if (expected != null) {
                // someone else is reading. Associate to the same block.
                result = (expected as r_2).l0() as T
            } else {
                // new reader on the group
                result = loader(true)
                (newDeferred as r_2).S(result)
                // this reader is done, the next shared call starts a new one.
                readQueue.b(null)
            }
            // later exclusive calls get this result without loading.
            val completed = r_2(null)
            completed.S(result)
            writeQueue.b(completed)
            return result
        } catch (e: Throwable) {
            (newDeferred as r_2).S(u_2(e, false))
            //if this fails, reset for next reader.
            readQueue.a(newDeferred, null)
            throw e
        }
    }
}
