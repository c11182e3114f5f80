package com.cybemex.dione

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoggingInterceptorFactory : (Scope, ParametersHolder) -> HttpLoggingInterceptor {
    override fun invoke(vmContext: Scope, dataSource: ParametersHolder): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // NONE keeps headers and request and response bodies of calls through this interceptor
        // out of the device log.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    companion object {
        @JvmField
        val instance = LoggingInterceptorFactory()
    }
}
