package com.cybemex.dione

import com.cybemex.dione.common.data.UserDataCacheDao
import kotlin.jvm.internal.Intrinsics

internal class DioneRepositoryConfig(dioneRepository: DioneRepository, dao: UserDataCacheDao) {
    init {
        // The repository must be supplied for construction to succeed.
        Intrinsics.checkNotNullParameter(dioneRepository, "dioneRepository")
    }
}
