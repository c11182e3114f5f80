package com.cybemex.dione

/** Factory definition that resolves both dependencies from the scope and builds a [ComposedService]. */
object ComposedServiceFactory : Function2<qs.a_2, ns.a_2, ComposedService> {
    override fun invoke(scope: qs.a_2, parameters: ns.a_2): ComposedService {
        return ComposedService(
            scope.a(null, PrimaryDependency::class, null) as PrimaryDependency,
            scope.a(null, SecondaryDependency::class, null) as SecondaryDependency
        )
    }
}
