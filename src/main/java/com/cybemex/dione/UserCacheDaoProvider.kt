package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.fa_2
import com.cybemex.dione.common.Helper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition: both the scope and the supplied parameters are passed through fa_2.c;
 * parameters are never read.
 */
object UserCacheDaoProvider : Function2<Scope, ParametersHolder, Any?> {
  override operator fun invoke(scope: Scope, it: ParametersHolder): Any? {
    return Helper.getCommonAppDatabase(fa_2.c(scope)).userCacheDao
  }
}
