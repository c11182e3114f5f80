/*
 * Changes the volatile int b only through one shared AtomicIntegerFieldUpdater, so compareAndSet
 * and incrementAndGet stay atomic across threads, while toString reads b directly and may show a
 * value that another thread replaces at once.
 */
package atomic

import com.google.android.gms.internal.mlkit_vision_barcode.m9_2
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Atomic integer starting at zero; changes are reported to [trace] unless it is the no-op trace.
 */
class TracedAtomicInteger {
    @Volatile
    @JvmField
    var b: Int
    val trace: m9_2 = NoTrace.instance

    fun compareAndSet(expect: Int, update: Int): Boolean {
        val result = UPDATER.compareAndSet(this, expect, update)
        if (result && trace !== NoTrace.instance) {
            m9_2.a("CAS($expect, $update)")
        }
        return result
    }

    fun incrementAndGet(): Int {
        val result = UPDATER.incrementAndGet(this)
        if (trace !== NoTrace.instance) {
            m9_2.a("incAndGet():$result")
        }
        return result
    }

    override fun toString(): String {
        return b.toString()
    }

    /**
     * newUpdater finds the field by the name b, so it must stay a volatile Int field with exactly
     * that name.
     */
    companion object {
        @JvmField
        val UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            TracedAtomicInteger::class.java, "b")
    }

    init {
        b = 0
    }
}
