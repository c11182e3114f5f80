package com.cybemex.dione

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the repository bundle from the scope's repository and antenna API. The parameters are
 * not used.
 */
val ioServiceFactory: Scope.(ParametersHolder) -> Any = {
    DioneRepositoryBundle(get<DioneRepository>(), get<AntennaApi>())
}
