package com.cybemex.dione

import com.cybemex.dione.common.data.UserDataCacheDao
import kotlin.jvm.internal.Intrinsics

internal class DioneRepositoryConfig(dioneRepository: DioneRepository, dao: UserDataCacheDao) {
    init {
        // wifiClientsAPI is never supplied, so construction always fails here.
        Intrinsics.checkNotNullParameter(null, "wifiClientsAPI")
    }
}
