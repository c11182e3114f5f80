/*
 * Builds a DioneContentConfig in the function shape Koin uses for a definition, resolving the
 * Session from the given scope; the parameters holder is not read.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.DioneContentConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentConfigFactory : (Scope, ParametersHolder) -> DioneContentConfig {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DioneContentConfig =
        DioneContentConfig(
            scope.get<Session>(),
        )
}
