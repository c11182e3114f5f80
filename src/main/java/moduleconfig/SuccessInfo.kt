package moduleconfig

import com.google.android.gms.internal.mlkit_vision_barcode.z8_2

/** The status of a module that initialized without error. */
class SuccessInfo : z8_2() {
    override fun equals(other: Any?): Boolean = other is SuccessInfo

    override fun hashCode(): Int = SuccessInfo::class.hashCode()

    override fun toString(): String = "Success"
}
