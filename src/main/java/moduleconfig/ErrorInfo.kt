/*
 * Error value compared only by its message; the response code is fixed at -1 in both hashing and
 * text.
 */
package moduleconfig

import com.google.android.gms.internal.mlkit_vision_barcode.z8_2

class ErrorInfo(val msg: String) : z8_2() {

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is ErrorInfo) return false
        return msg == other.msg
    }

    /**
     * The constant -1 keeps the hash dependent only on msg, so equal errors hash alike; hash h
     * becomes 31*h - 1.
     */
    override fun hashCode(): Int
    {
        var result = msg.hashCode()
        result = 31 * result + (-1).hashCode()
        return result
    }

    override fun toString(): String
    {
        return "Error(msg=$msg, responseCode=-1)"
    }
}
