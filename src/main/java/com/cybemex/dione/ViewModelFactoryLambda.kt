/*
 * Koin definition that builds the AntennaApi service from the Retrofit instance found in the
 * scope.
 */
package com.cybemex.dione

object ViewModelFactoryLambda : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AntennaApi> {
  override fun invoke(
      scope: org.koin.core.scope.Scope,
      params: org.koin.core.parameter.ParametersHolder
  ): AntennaApi {
    // Resolves the unqualified Retrofit binding; Koin throws if the scope cannot provide one.
    val serviceFactory: retrofit2.Retrofit = scope.get<retrofit2.Retrofit>(retrofit2.Retrofit::class, null)
    return serviceFactory.create(AntennaApi::class.java)
  }
}
