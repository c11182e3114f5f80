/*
 * A Koin definition that builds a Retrofit instance for the API base URL, using the OkHttpClient
 * registered under the "CrspRouter" qualifier and a default Gson converter.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.google.gson.Gson
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object CrspRouterFactory : Lambda<Retrofit>(2), Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Retrofit {
        val builder = Retrofit.Builder()
        // Retrofit rejects a base URL that does not end in a slash, so one is appended here.
        builder.baseUrl(Config.APIBaseUrl + "/")
        // Resolution fails if no OkHttpClient is bound under this qualifier.
        builder.client(scope.get<OkHttpClient>(named("CrspRouter")))
        builder.addConverterFactory(GsonConverterFactory.create(Gson()))
        return builder.build()
    }
}
