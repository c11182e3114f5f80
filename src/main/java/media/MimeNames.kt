package media

import androidx.media3.common.MimeTypes

/** MIME type names. */
object MimeNames {
    /** The standard name of [mimeType] (aliases are mapped to the name media players use). */
    @JvmStatic
    fun normalize(mimeType: String?): String? = mimeType?.let(MimeTypes::normalizeMimeType)
}
