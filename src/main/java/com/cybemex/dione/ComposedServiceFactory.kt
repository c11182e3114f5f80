package com.cybemex.dione

/** Factory definition that resolves both dependencies from the scope and builds a [DataRepository]. */
object ComposedServiceFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DataRepository> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): DataRepository {
        return DataRepository(
            scope.get<Any?>(DioneRepository::class, null, null) as DioneRepository,
            scope.get<Any?>(FwaBCDataApi::class, null, null) as FwaBCDataApi
        )
    }
}
