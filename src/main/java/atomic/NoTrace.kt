package atomic

import com.google.android.gms.internal.mlkit_vision_barcode.m9_2

/**
 * The trace of atomics that are not traced: the atomics compare their trace with [instance] and
 * report nothing when it is this one.
 */
object NoTrace {
    @JvmField
    val instance: m9_2 = m9_2()
}
