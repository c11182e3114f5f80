/*
 * Koin factory that resolves Retrofit from the scope and creates an FwaBCDataApi implementation.
 */
package com.cybemex.dione

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class ServiceFactory3 : (Scope, ParametersHolder) -> FwaBCDataApi {

    /**
     * The parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FwaBCDataApi =
        scope.get<Retrofit>().create(FwaBCDataApi::class.java)

    companion object {
        // Gives Java callers a static getter.
        @JvmStatic
        val instance = ServiceFactory3()
    }
}
