package operation

import com.google.android.gms.internal.mlkit_vision_barcode.y9_2

/** The state of work that failed with [cause]. */
class OperationFailure(@JvmField val cause: Throwable) : y9_2() {
    override fun toString(): String = "FAILURE (${cause.message})"
}
