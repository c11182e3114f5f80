package com.google.android.gms.internal.mlkit_vision_barcode

import kotlin.reflect.KClass
import org.koin.core.definition.indexKey
import org.koin.core.qualifier.Qualifier

/**
 * Shared helpers: the text check of display names and the index key of dependency definitions.
 */
object db_2 {

    /** True for a text that holds something besides whitespace. */
    @JvmStatic
    fun h(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /** The key under which a definition of [primaryType] is indexed. */
    @JvmStatic
    fun f(primaryType: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
        indexKey(primaryType, qualifier, scopeQualifier)
}
