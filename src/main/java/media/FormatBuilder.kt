/*
 * Holds mutable Format fields that Java code sets directly, then build copies all of them into a
 * fresh Format.Builder. Each call returns a new Format, so the builder can be reused.
 */
package media

import androidx.media3.common.Format

/** Collects the fields of a media [Format]; unset fields keep the format's defaults. */
class FormatBuilder {
    @JvmField var id: String? = null
    @JvmField var mimeType: String? = null
    @JvmField var selectionFlags: Int = 0
    @JvmField var roleFlags: Int = 0
    @JvmField var accessibilityChannel: Int = Format.NO_VALUE
    @JvmField var initializationData: List<ByteArray>? = null
    @JvmField var width: Int = Format.NO_VALUE
    @JvmField var height: Int = Format.NO_VALUE

    /**
     * Every field is passed, even when null or NO_VALUE, so an unset id or MIME type stays null.
     */
    fun build(): Format = Format.Builder()
        .setId(id)
        .setSampleMimeType(mimeType)
        .setSelectionFlags(selectionFlags)
        .setRoleFlags(roleFlags)
        .setAccessibilityChannel(accessibilityChannel)
        .setInitializationData(initializationData)
        .setWidth(width)
        .setHeight(height)
        .build()
}
