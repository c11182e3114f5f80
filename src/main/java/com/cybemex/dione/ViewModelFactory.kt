/*
 * Koin definition that ignores its parameters, fetches Retrofit from the scope and returns the
 * BleInfoApi that Retrofit.create builds.
 */
package com.cybemex.dione

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ViewModelFactory :
    Function2<Scope, ParametersHolder, BleInfoApi> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): BleInfoApi {
        val v2 = p1.get<Retrofit>()
        return v2.create(BleInfoApi::class.java)
    }
}
