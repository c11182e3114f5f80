package com.cybemex.dione

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both lookups still run, so a missing binding fails before the cast.
 */
val ioServiceFactory: Scope.(ParametersHolder) -> Any = {
    get<IoService>()
    get<ServiceDependency>()
    // The resolved dependencies never produce the requested type
    throw ClassCastException()
}
