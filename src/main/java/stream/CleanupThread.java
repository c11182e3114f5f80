/*
 * Loops under AsyncTimeout.lock taking the value returned by j1_2.b(). When that value is
 * AsyncTimeout.head, the thread clears head and ends; otherwise it calls timedOut() on a non-null
 * value after releasing the lock.
 */
package stream;

import androidx.compose.ui.node.j1_2;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Repeatedly takes the next expired timeout and notifies it; stops once the awaited node is the head.
 */
public final class CleanupThread extends Thread {
    @Override
    public final void run() {
        while (true) {
            // An InterruptedException thrown inside is swallowed and the outer loop starts over,
            // so interrupting does not stop the thread; only the head case returns.
            try {
                while (true) {
                    ReentrantLock lock = AsyncTimeout.lock;
                    lock.lock();
                    AsyncTimeout expired;
                    try {
                        expired = j1_2.b();
                        // The comparison and the reset of head happen while the lock is held, so
                        // they cannot interleave with other holders of that lock.
                        if (expired == AsyncTimeout.head) {
                            AsyncTimeout.head = null;
                            return;
                        }
                    } finally {
                        lock.unlock();
                    }
                    // timedOut is called after unlock, so the callback never runs while holding
                    // AsyncTimeout.lock; a null result simply repeats the loop.
                    if (expired != null) {
                        expired.timedOut();
                    }
                }
            } catch (InterruptedException ignored) {}
        }
    }

    public CleanupThread(String name) {
        super(name);
    }
}
