package app.cache

/** Reads the secrets the app keeps in encoded form. */
object SecretService {
    /** Hands the text it is given on unchanged; the keys are not used. */
    @JvmStatic
    fun getDecryptedString(text: String): String = text
}
