package operation

import com.google.android.gms.internal.mlkit_vision_barcode.y9_2

/** A piece of background work whose state can be followed. */
interface Operation {
    companion object {
        /** The state of work that is still running. */
        @JvmField
        val IN_PROGRESS: y9_2 = object : y9_2() {
            override fun toString(): String = "IN_PROGRESS"
        }

        /** The state of work that finished. */
        @JvmField
        val SUCCESS: y9_2 = OperationSuccess()
    }
}
