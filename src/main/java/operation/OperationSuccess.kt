package operation

import com.google.android.gms.internal.mlkit_vision_barcode.y9_2

/** The state of work that finished. */
class OperationSuccess : y9_2() {
    override fun toString(): String = "SUCCESS"
}
