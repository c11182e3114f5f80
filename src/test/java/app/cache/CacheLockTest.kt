/*
 * Exercises a cache lock whose loader receives a shared flag: exclusive calls pass false, and a
 * shared call runs its own block with true. A loaded value is kept and handed back without loading
 * until clearToken, a value from a shared call replaces it, and a load that throws is not kept, so
 * the next call loads again.
 */
package app.cache

import android.app.Application
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The lock the HTTP auth provider loads its tokens through: one load serves every caller until cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheLockTest {

    @Test
    fun concurrentCallersShareOneLoadAndClearingLoadsAgain() = runBlocking {
        val loads = AtomicInteger()
        // The loader suspends on this gate, which is completed before either result is awaited;
        // the load counter, not timing, shows that one load answered both calls.
        val gate = CompletableDeferred<Unit>()
        val lock = CacheLock<String?> { shared ->
            gate.await()
            "token-${loads.incrementAndGet()}-$shared"
        }

        val first = async { lock.lockExclusive() }
        val second = async { lock.lockExclusive() }
        gate.complete(Unit)
        assertEquals("token-1-false", first.await())
        assertEquals("token-1-false", second.await())
        // The kept result is reused without loading.
        assertEquals("token-1-false", lock.lockExclusive())
        assertEquals(1, loads.get())

        lock.clearToken()
        assertEquals("token-2-false", lock.lockExclusive())

        // A shared load is kept for later exclusive calls.
        assertEquals("refreshed-true", lock.lockShared { shared -> "refreshed-$shared" })
        assertEquals("refreshed-true", lock.lockExclusive())
        // Still 2: lockShared ran its own block, not the loader, yet its result is what the next
        // exclusive call returned.
        assertEquals(2, loads.get())
    }

    @Test
    fun aFailedLoadIsNotKept() = runBlocking {
        val loads = AtomicInteger()
        val lock = CacheLock<String?> {
            if (loads.incrementAndGet() == 1) throw IllegalStateException("no network")
            "token"
        }
        try {
            lock.lockExclusive()
            fail("the first load fails")
        } catch (e: IllegalStateException) {
        }
        assertEquals("token", lock.lockExclusive())
        // Two loads: the one that threw and the one that returned "token".
        assertEquals(2, loads.get())
    }
}
