package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.fa_2
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.UserDataCacheDao

object UserDataViewModelFactory : Function2<qs.a_2, ns.a_2, FeedbackRepository> {
    override fun invoke(p1: qs.a_2, p2: ns.a_2): FeedbackRepository = FeedbackRepository(
        p1.a(null, UserDataCacheDao::class, null) as UserDataCacheDao,
        p1.a(null, ContentApi::class, null) as ContentApi,
        p1.a(null, Session::class, null) as Session,
        fa_2.c(p1),
    )
}
