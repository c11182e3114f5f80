package com.google.android.gms.internal.mlkit_vision_barcode

import app.session2.SessionInfo
import kotlin.reflect.KClass
import org.koin.core.definition.indexKey
import org.koin.core.qualifier.Qualifier

/**
 * Shared helpers: the ids of the signed-in session, the text check of display names and the index key of dependency definitions.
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

    /** The key under which a definition of [primaryType] is indexed. */
    @JvmStatic
    fun f(primaryType: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
        indexKey(primaryType, qualifier, scopeQualifier)

    /** The serializers of the elements [descriptor] describes: those of its generated [serializer], none without one. */
    @JvmStatic
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun e(descriptor: Any?, serializer: kotlinx.serialization.KSerializer<*>?): Array<kotlinx.serialization.KSerializer<*>> =
        (serializer as? kotlinx.serialization.internal.GeneratedSerializer<*>)?.childSerializers() ?: emptyArray()
}
