package atomic

import com.google.android.gms.internal.mlkit_vision_barcode.m9_2
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Atomic boolean stored as an int; changes are reported to [trace] unless it is the no-op trace.
 */
class TracedAtomicBoolean(b: Boolean) {
    /**
     * Stored as a volatile int named "b" because UPDATER reaches this exact field by name;
     * renaming or retyping it breaks the updater.
     */
    @Volatile
    @JvmField
    var b: Int
    val trace: m9_2 = NoTrace.instance

    fun set(newValue: Boolean) {
        // Plain volatile write, not routed through UPDATER.
        this.b = if (newValue) 1 else 0
        if (trace !== NoTrace.instance) {
            m9_2.a("set($newValue)")
        }
    }

    val get: Boolean
        get() = b != 0

    /** The current value, for the callers that read it as a call. */
    fun get(): Boolean = b != 0

    fun compareAndSet(expect: Boolean, update: Boolean): Boolean {
        val result = UPDATER.compareAndSet(this, if (expect) 1 else 0,
            if (update) 1 else 0)
        // Only a successful swap is traced; failed attempts leave no record.
        if (result && trace !== NoTrace.instance) {
            m9_2.a("CAS($expect, $update)")
        }
        return result
    }

    override fun toString(): String {
        return get.toString()
    }

    companion object {
        @JvmField
        val UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            TracedAtomicBoolean::class.java, "b")
    }

    /**
     * @param b initial value
     */
    init {
        this.b = if (b) 1 else 0
    }
}
