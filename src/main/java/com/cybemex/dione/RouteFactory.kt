package com.cybemex.dione

/** Builds the no-data content endpoints from the unqualified Retrofit; the parameters are never read. */
object RouteFactory :

    (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ContentConfigApi {

    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): ContentConfigApi {
        return (scope.get<Any?>(retrofit2.Retrofit::class, null) as retrofit2.Retrofit)
            .create(ContentConfigApi::class.java)
    }
}
