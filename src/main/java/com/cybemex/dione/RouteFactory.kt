package com.cybemex.dione

object RouteFactory :

    (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any? {

    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): Any? {
        val service: Any = (scope.get<Any?>(retrofit2.Retrofit::class, null) as retrofit2.Retrofit)
            .create(ApiService::class.java)
        // Any created service is rejected with a ClassCastException.
        if (service != null) {
            throw ClassCastException()
        }
        // Reached only when b(ApiService::class.java) returns null.
        return null


    }
}
