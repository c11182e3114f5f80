/*
 * Koin factory that resolves a DioneRepository, with a checked cast, and an android Context from
 * the scope, then ends by throwing ClassCastException instead of returning an instance.
 */
package com.cybemex.dione

object DependencyFactoryLambda : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): Any {
        p1.get<Any?>(DioneRepository::class, null, null) as DioneRepository
        p1.get<Any?>(android.content.Context::class, null, null)
        throw ClassCastException()
    }
}
