/*
 * Koin definition function that builds a FeedbackRepository from the cache DAO, content API and
 * session resolved in the scope, plus the Android context Koin was started with. It ignores the
 * parameters holder, and androidContext() throws if Koin has no Android context.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.UserDataCacheDao
import org.koin.android.ext.koin.androidContext

object UserDataViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FeedbackRepository> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): FeedbackRepository = FeedbackRepository(
        p1.get<Any?>(UserDataCacheDao::class, null) as UserDataCacheDao,
        p1.get<Any?>(ContentApi::class, null) as ContentApi,
        p1.get<Any?>(Session::class, null) as Session,
        p1.androidContext(),
    )
}
