package com.google.android.gms.internal.mlkit_vision_barcode

/**
 * The trace that traced atomics report their changes to. The base trace keeps nothing.
 */
open class m9_2 {
    companion object {
        /** Records one event of a traced atomic; the base trace drops it. */
        @JvmStatic
        fun a(event: Any) {
        }
    }
}
