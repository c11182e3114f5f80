package com.cybemex.dione

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoggingInterceptorFactory : (Scope, ParametersHolder) -> HttpLoggingInterceptor {
    override fun invoke(vmContext: Scope, dataSource: ParametersHolder): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // BODY logs the headers and full request and response bodies of every call through this
        // interceptor.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    companion object {
        @JvmField
        val instance = LoggingInterceptorFactory()
    }
}
