/*
 * Koin factory function that builds Analytics from the String registered under the
 * startDestination qualifier, ignoring the passed parameters.
 */
package com.cybemex.dione

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object StartDestinationReader : Function2<Scope, ParametersHolder, Analytics> {
  override  fun invoke(scope: Scope, params: ParametersHolder): Analytics {
    val startDestination = scope.get<String>(qualifier = named("startDestination"))
    return Analytics(startDestinationKey = startDestination)
  }
}
