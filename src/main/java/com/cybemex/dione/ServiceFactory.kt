/*
 * Koin definition that builds the NetworkApi service from the scope's Retrofit instance, ignoring
 * parameters; INSTANCE is one shared factory.
 */
package com.cybemex.dione

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class ServiceFactory : (Scope, ParametersHolder) -> NetworkApi
{
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkApi {
        return scope.get<Retrofit>().create(NetworkApi::class.java)
    }

    companion object {
        @JvmField
        val INSTANCE = ServiceFactory()
    }
}
