package atomic

import com.google.android.gms.internal.mlkit_vision_barcode.m9_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Atomic reference; changes are reported to [trace] unless it is the no-op trace.
 *
 * @param T the reference type
 */
class TracedAtomicReference<T>(value: T) {
    @Volatile
    @JvmField
    var b: T? = null
    val trace: m9_2 = NoTrace.instance

    /** The current value; setting it is [set]. */
    @Suppress("UNCHECKED_CAST")
    var value: T
        get() = b as T
        set(value) = set(value)

    fun set(value: T) {
        this.b = value
        if (trace !== NoTrace.instance) {
            m9_2.a("set($value)")
        }
    }

    fun compareAndSet(expect: T?, update: T?): Boolean {
        var done: Boolean
        // The swap compares by reference, not equals(). If it fails while the field still holds
        // expect, the failure was spurious and it is retried; it stops once the field holds
        // another object.
        while (true) {
            done = UPDATER.compareAndSet(this, expect, update)
            if (done || UPDATER.get(this) !== expect) {
                break
            }
        }
        if (done && trace !== NoTrace.instance) {
            m9_2.a("CAS($expect, $update)")
        }
        return done
    }

    override fun toString(): String {
        return b.toString()
    }

    companion object {
        /**
         * Declared with Any because T is erased at runtime; the field name must stay "b".
         */
        @JvmField
        val UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            TracedAtomicReference::class.java, Any::class.java, "b") as AtomicReferenceFieldUpdater<TracedAtomicReference<*>, Any?>
    }

    /**
     * @param value initial value
     */
    init {
        this.b = value
    }
}
