package com.cybemex.dione

/** Factory definition that resolves both dependencies from the scope and builds a [ComposedService]. */
object ComposedServiceFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ComposedService> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ComposedService {
        return ComposedService(
            scope.get<Any?>(PrimaryDependency::class, null, null) as PrimaryDependency,
            scope.get<Any?>(SecondaryDependency::class, null, null) as SecondaryDependency
        )
    }
}
