/*
 * Koin definition returning the HashMap passed in parameters; a missing one throws k0_2 naming the
 * type.
 */
package com.cybemex.dione

import org.koin.ext.getFullName

import androidx.camera.core.impl.k0_2

public object ScopedHashMapResolver : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, HashMap<*, *>> {
  override fun invoke(scoped: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): HashMap<*, *> {
    val value = params.getOrNull<Any>(HashMap::class)
      ?: throw k0_2("No value found for type '" + HashMap::class.getFullName() + "'", 10)
    // Key and value types stay unchecked.
    return value as HashMap<*, *>
  }
}
