/*
 * Holds the NewInstallService as postSetupApi, taking the same three values that
 * DioneDependenciesFactory resolves.
 */
package com.cybemex.dione

import com.cybemex.dione.common.data.UserDataCacheDao

class PostSetupApiHolder(
    userDataCache: UserDataCacheDao,
    dioneRepository: DioneRepository,
    val postSetupApi: NewInstallService,
)
