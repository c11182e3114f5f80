package com.cybemex.dione

import androidx.camera.core.impl.k0_2

public object ScopedHashMapResolver : Function2<qs.a_2, ns.a_2, HashMap<*, *>> {
  override fun invoke(scoped: qs.a_2, params: ns.a_2): HashMap<*, *> {
    // Throws when the parameters hold no HashMap, so this never returns null.
    val value = params.b(HashMap::class)
      ?: throw k0_2("No value found for type '" + rs.a_2.a(HashMap::class) + "'", 10)
    return value as HashMap<*, *>
  }
}
