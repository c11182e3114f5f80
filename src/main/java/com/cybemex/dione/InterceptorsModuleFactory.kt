/*
 * Koin factory for the OkHttp client. It starts from the CrspHttpClientFactory builder and adds
 * each interceptor in Helper.interceptors, in list order, before building.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Helper
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InterceptorsModuleFactory : Function2<Scope, ParametersHolder, OkHttpClient> {
    /**
     * Neither the scope nor the parameters are read.
     */
    override fun invoke(single: Scope, it: ParametersHolder): OkHttpClient {
        val builder = CrspHttpClientFactory.createClient()
        Helper.interceptors.forEach { interceptor -> builder.addInterceptor(interceptor) }
        return builder.build()
    }
}
