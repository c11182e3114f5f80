/*
 * Koin factory that builds a NewInstallSource from the DioneRepository and NewInstallApi resolved
 * in the scope. It ignores any passed parameters, and each lookup uses no qualifier.
 */
package com.cybemex.dione

import org.koin.core.parameter.ParametersHolder as ParameterList
import org.koin.core.scope.Scope as InstanceScope

object ServiceFactory4 : Function2<InstanceScope, ParameterList, NewInstallSource> {
    override fun invoke(factory: InstanceScope, it: ParameterList): NewInstallSource {
        return NewInstallSource(
            factory.get<Any?>(DioneRepository::class, null, null) as DioneRepository,
            factory.get<Any?>(NewInstallApi::class, null, null) as NewInstallApi
        )
    }
}
