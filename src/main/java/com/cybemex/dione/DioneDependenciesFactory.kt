/*
 * Resolves a DioneRepository, a UserDataCacheDao and a NewInstallService from the given dependency
 * scope and packs them into one DioneDependencies. The definition parameters are never read.
 */
package com.cybemex.dione

import com.cybemex.dione.common.data.UserDataCacheDao
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as DependencyScope

object DioneDependenciesFactory : Function2<DependencyScope, DefinitionParameters, DioneDependencies> {

    override fun invoke(scope: DependencyScope, parameters: DefinitionParameters): DioneDependencies {
        // Each lookup passes no qualifier and no parameters, and the cast throws if the scope
        // hands back an object of another type.
        val dioneRepository = scope.get<Any?>(Reflection.getOrCreateKotlinClass(
            DioneRepository::class.java), null, null) as DioneRepository
        val userDataCache = scope.get<Any?>(Reflection.getOrCreateKotlinClass(
            UserDataCacheDao::class.java), null, null) as UserDataCacheDao
        val newInstallService = scope.get<Any?>(Reflection.getOrCreateKotlinClass(
            NewInstallService::class.java), null, null) as NewInstallService
        // The constructor takes the cache first and the repository second, which is not the order
        // of the lookups above.
        return DioneDependencies (userDataCache, dioneRepository, newInstallService)
    }
}
