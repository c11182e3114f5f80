/*
 * Holds a scopes map and a root object as public fields that start as null.
 */
package io

import androidx.camera.core.impl.h_2
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(_koin: h_2) {
    @JvmField
    var scopes: Map<*, *>? = null

    @JvmField
    var root: Any? = null

    init {
        ConcurrentHashMap<Any, Any>()
    }
}
