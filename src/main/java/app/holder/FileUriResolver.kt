package app.holder

import android.net.Uri
import androidx.core.net.toFile
import java.io.File

/** Argument and state checks, and the files behind file: URIs. */
object FileUriResolver {
    @JvmStatic
    fun checkState(expression: Boolean) {
        check(expression)
    }

    @JvmStatic
    fun checkState(message: String?, expression: Boolean) {
        check(expression) { message ?: "Illegal state" }
    }

    @JvmStatic
    fun checkArgument(expression: Boolean) {
        require(expression)
    }

    @JvmStatic
    fun checkArgument(message: String?, expression: Boolean) {
        require(expression) { message ?: "Illegal argument" }
    }

    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String?): T = value ?: throw NullPointerException(message)

    /** The file a file: [uri] names; fails for other schemes. */
    @JvmStatic
    fun resolve(uri: Uri): File = uri.toFile()

    @JvmStatic
    fun resolveFile(uri: Uri): File = uri.toFile()
}
