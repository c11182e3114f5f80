package com.google.android.gms.internal.mlkit_vision_barcode

import app.session2.SessionInfo

/**
 * Shared helpers: the ids of the signed-in session, the text check of display names and the child serializers of generated serializers.
 */
object db_2 {

    /** The account (user) id of the session, or null when no one is signed in. */
    @JvmStatic
    fun a(session: SessionInfo): String? = session.getUserId()

    /** The device id of the installation, made when there is none yet. */
    @JvmStatic
    fun b(session: SessionInfo): String = session.getDeviceId(true)

    /** True for a text that holds something besides whitespace. */
    @JvmStatic
    fun h(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /** The serializers of the elements [descriptor] describes: those of its generated [serializer], none without one. */
    @JvmStatic
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun e(descriptor: Any?, serializer: kotlinx.serialization.KSerializer<*>?): Array<kotlinx.serialization.KSerializer<*>> =
        (serializer as? kotlinx.serialization.internal.GeneratedSerializer<*>)?.childSerializers() ?: emptyArray()
}
