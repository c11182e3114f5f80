package com.cybemex.dione

import kotlin.jvm.functions.Function2
import parameters.ParameterList
import scopes.InstanceScope

object ServiceFactory4 : Function2<InstanceScope, ParameterList, NewInstallSource> {
    /**
     * Parameters are ignored; both dependencies resolve by type with no qualifier, and a wrong
     * type makes the cast throw.
     */
    override fun invoke(factory: InstanceScope, it: ParameterList): NewInstallSource {
        return NewInstallSource(
            factory.get(null, DioneRepository::class, null) as DioneRepository,
            factory.get(null, NewInstallApi::class, null) as NewInstallApi
        )
    }
}
