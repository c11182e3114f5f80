/*
 * Koin factory that builds a DioneSession around the HashMap bound under the "extraParameters"
 * qualifier in the calling scope, and logs the new session when Config.DEBUG is set; the
 * parameters holder is not read.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.Helper
import kotlin.jvm.internal.Reflection
import org.koin.core.qualifier.named

object DioneSessionFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> DioneSession {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): DioneSession {
        // The cast accepts any HashMap, because the key and value types are not checked at
        // runtime.
        val sessionValues: HashMap<String, Any> =
            scope.get<Any?>(Reflection.getOrCreateKotlinClass(HashMap::class.java), named("extraParameters"), null) as HashMap<String, Any>
        val session = DioneSession(sessionValues)

        if (Config.DEBUG) {
            Helper.L.d("Created Dione Fragment Scoped Session", instance = session)
        }

        return session
    }

}
