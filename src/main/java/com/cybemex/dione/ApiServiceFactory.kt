package com.cybemex.dione

import com.cybemex.dione.common.Config

import com.google.gson.Gson

object ApiServiceFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> retrofit2.Retrofit {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): retrofit2.Retrofit {
        val retrofitBuilder = retrofit2.Retrofit.Builder()
        // Every endpoint is called with its full URL (@Url), so the base only has to be valid.
        retrofitBuilder.baseUrl(Config.APIBaseUrl + "/")
        val client = scope.get<Any?>(okhttp3.OkHttpClient::class, null, null) as okhttp3.OkHttpClient
        retrofitBuilder.client(client)
        val gson = Gson()
        val retrofitBuilder2 = retrofitBuilder
        retrofitBuilder2.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
        return retrofitBuilder.build()
    }
}
