/*
 * Holds the user data cache, the repository and the post-setup service passed to the constructor
 * as read-only properties, each assigned once in init.
 */
package com.cybemex.dione

import com.cybemex.dione.common.data.UserDataCacheDao

class DioneDependencies(userDataCache: UserDataCacheDao, dioneRepository: DioneRepository, postSetupAPI: NewInstallService) {
    val dioneRepository: DioneRepository
    val postSetupAPI: NewInstallService
    val userDataCache: UserDataCacheDao

    init {
        this.dioneRepository = dioneRepository
        this.userDataCache = userDataCache
        this.postSetupAPI = postSetupAPI
    }
}
