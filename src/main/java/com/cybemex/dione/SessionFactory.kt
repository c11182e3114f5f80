/*
 * Koin definition function that ignores its scope and parameters and builds a fresh DioneSession
 * on each call, logging the new instance only when Config.DEBUG is set.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.Helper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionFactory : Function2<Scope, ParametersHolder, DioneSession> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DioneSession {
        val session = DioneSession()
        if (Config.DEBUG) Helper.L.d("Created sessionModule Session", instance = session)
        return session
    }
}
