package com.cybemex.dione

import com.cybemex.dione.common.Helper
import com.cybemex.dione.common.data.UserDataCacheDao
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the cache DAO from the common app database ("dione_common_db") of the Koin context. */
object UserDataCacheDaoDefinition : Function2<Scope, ParametersHolder, UserDataCacheDao> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserDataCacheDao =
        Helper.getCommonAppDatabase(scope.androidContext()).userCacheDao
}
