/*
 * Builds the dione Koin module in an isolated koinApplication, leaving the global Koin untouched,
 * and checks that the Retrofit named CrspRouter uses the configured API base URL.
 */
package com.cybemex.dione

import android.app.Application
import com.cybemex.dione.common.Config as DioneConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The Retrofit the setup module binds for the router's calls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrspRouterFactoryTest {

    @Test
    fun theRouterRetrofitResolvesOnTheApiBaseUrl() {
        val koin = koinApplication { modules(diModuleDione) }.koin

        val retrofit = koin.get<Retrofit>(named("CrspRouter"))

        // Retrofit rejects a base URL whose path does not end in a slash, so the expected value
        // carries one after APIBaseUrl.
        assertEquals(DioneConfig.APIBaseUrl + "/", retrofit.baseUrl().toString())
    }
}
