package com.cybemex.dione

object AuthViewModelFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> NetworkClient {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): NetworkClient {
        // Gets retrofit2.Retrofit from the scope, then obtains the NetworkClient from it by class.
        return (scope.get<Any?>(retrofit2.Retrofit::class, null, null) as retrofit2.Retrofit).create(NetworkClient::class.java) as NetworkClient
    }
}
