package http

/** Hands out the values that EncodedStringKeys reads: each protected value is handed on unchanged; the keys are not used. */
class ClientConnection {
    fun unprotectValue(value: String): String = value
}
