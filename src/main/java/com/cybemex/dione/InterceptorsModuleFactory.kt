package com.cybemex.dione

import com.cybemex.dione.common.Helper

object InterceptorsModuleFactory : Function2<Any, Any, Any> {
    /**
     * Both arguments are ignored. Each call builds a new client with every interceptor from
     * Helper.interceptors, in list order.
     */
    override fun invoke(single: Any, it: Any): Any {
        val builder = HttpClientFactory.createClient()
        Helper.interceptors.forEach { interceptor -> builder.addInterceptor(interceptor) }
        return builder.build()
    }
}
