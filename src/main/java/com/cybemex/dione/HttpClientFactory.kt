/*
 * Koin factory that builds an OkHttpClient from the scope's Android context and Session. One
 * CookieManager that accepts all cookies backs both the cookie jar and AuthHeaderInterceptor, so
 * the interceptor and OkHttp share one cookie store. Application interceptors run in the order
 * they are added: the auth interceptor first, then anything configureHttpClient adds, then
 * Helper.interceptors. LanvoTro's capture interceptor is attached as a network interceptor only
 * when LanvoTro is past its uninitialized state.
 */
package com.cybemex.dione

import com.lanvotro.instrument.LanvoTro
import com.cybemex.dione.common.Helper
import com.cybemex.dione.common.Session
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HttpClientFactory : Function2<Scope, ParametersHolder, OkHttpClient> {
        override fun invoke(p1: Scope, p2: ParametersHolder): OkHttpClient {

            val cookieManager = CookieManager()
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)

            val cookieJar: CookieJar = JavaNetCookieJar(cookieManager)

            val builder = OkHttpClient.Builder()

            val interceptor = AuthHeaderInterceptor(
                p1.androidContext(),
                p1.get<Session>(),
                cookieManager
            )
            builder.addInterceptor(interceptor)

            builder.cookieJar(cookieJar)
            // With redirects off, 3xx responses reach the interceptors and the caller unchanged.
            builder.followRedirects(false)
            builder.followSslRedirects(false)
            builder.connectTimeout(30, TimeUnit.SECONDS)
            builder.readTimeout(30, TimeUnit.SECONDS)
            builder.writeTimeout(30, TimeUnit.SECONDS)

            // Runs before the Helper interceptors and the LanvoTro interceptor are added.
            configureHttpClient(p1.androidContext(), builder)

            for (i in Helper.interceptors) {
                builder.addInterceptor(i)
            }
            // Only added after LanvoTro is initialized. As a network interceptor, it sees the
            // requests actually sent.
            if(LanvoTro.getCurrentState() != LanvoTro.State.Uninitialized) {
                LanvoTro.setAPICaptureURLRegex(".*\\.(?:exampleco|examplecorp)\\..*example\\/.*")
                val lanvoTro: Interceptor = LanvoTro.getOkHttp3Interceptor()
                builder.addNetworkInterceptor(lanvoTro)
            }

            // Each call of this factory builds a new client with its own cookie store.
            return builder.build()
        }
}
