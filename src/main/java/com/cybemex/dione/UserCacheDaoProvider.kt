package com.cybemex.dione

import com.cybemex.dione.common.Helper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

/**
 * Koin definition: the database is opened with the scope's Android context; the supplied
 * parameters are never read.
 */
object UserCacheDaoProvider : Function2<Scope, ParametersHolder, Any?> {
  override operator fun invoke(scope: Scope, it: ParametersHolder): Any? {
    return Helper.getCommonAppDatabase(scope.androidContext()).userCacheDao
  }
}
