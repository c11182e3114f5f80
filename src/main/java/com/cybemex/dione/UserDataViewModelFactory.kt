package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.fa_2
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.UserDataCacheDao

object UserDataViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FeedbackRepository> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): FeedbackRepository = FeedbackRepository(
        p1.get<Any?>(UserDataCacheDao::class, null) as UserDataCacheDao,
        p1.get<Any?>(ContentApi::class, null) as ContentApi,
        p1.get<Any?>(Session::class, null) as Session,
        fa_2.c(p1),
    )
}
