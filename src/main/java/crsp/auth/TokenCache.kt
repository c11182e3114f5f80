@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package crsp.auth

import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import kotlinx.coroutines.CompletedExceptionally as FailedResult
import jobs.RenewalJob
import jobs.RenewalResultJob
import kotlinx.coroutines.CompletableDeferred

class TokenCache(private val loadTokens: suspend () -> Any?) {
    val pending = w9_2.f<RenewalJob?>(null)
    val queue = w9_2.f<RenewalJob?>(null)
    
    /*
    * Returns the cached result, or loads it once and shares that load
    * with every caller that arrives while it runs. */
    suspend fun acquire(): Any? {
        var b: RenewalJob?
        var p: RenewalJob
        // Join the queued job or install a fresh one; retries if another caller raced in.
        do {
            b = queue.value
            p = b ?: CompletableDeferred()
        } while (!queue.compareAndSet(b, p))

        // Any queued job, finished or not, serves as the cache; only the installer loads.
        if (b != null) {
            return b.await()
        } else {

            try {
                return loadTokens().also {
                    p.complete(it)
                    // A null result is not cached; clearing both slots makes the next call load
                    // again.
                    if(it == null) {
                        queue.set(null)
                        pending.set(null)
                    }
                }
            } catch (e: Throwable) {
                p.complete(FailedResult(e, false))
                // Clear only if still ours, so a job set by acquireWith survives.
                queue.compareAndSet(p, null)
                throw e
            }
        }
    }


    /*
    * Runs the given lambda unless a run is already in flight, in which case
    * its result is awaited; the result then becomes the cached one. */
    suspend fun acquireWith(lambda : suspend () -> Any?): Any? {
        var b: RenewalJob?
        var p: RenewalJob
        do {
            b = pending.value
            p = b ?: CompletableDeferred()
        } while (!pending.compareAndSet(b, p))
        try {
            // Joiners await the run in flight; only the originator completes p.
            val result = if(b != null) b.await() else lambda()
            if(b == null) {
                p.complete(result)
                pending.set(null)
            }

            // finalize the queue
            val sync = RenewalResultJob(null)
            sync.complete(result)
            // Later acquire calls return this result without loading.
            queue.set(sync)

            return result
        } catch (e: Throwable) {
            p.complete(FailedResult(e, false))
            pending.compareAndSet(p, null)
            throw e
        }
    }


}
