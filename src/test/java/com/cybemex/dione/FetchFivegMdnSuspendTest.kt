/*
 * Builds an AntennaViewModel over a FeedbackRepository with the device offline and checks that
 * FetchFivegMdnSuspend ends as one failed step. Every other collaborator is a proxy that answers
 * null, so no part of the setup returns real data.
 */
package com.cybemex.dione

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import com.cybemex.dione.common.data.UserDataCacheDao
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The 5G compass antenna fetch: without a network it ends as one failed step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FetchFivegMdnSuspendTest {

    /**
     * Creates a dynamic proxy of interface T whose every method returns null; it only suits
     * members whose return type can be null, since a primitive return fails on unboxing.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun noNetworkCountsAFailedStep() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active default network and no network info, the repository finds no connection.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val repository = FeedbackRepository(none<UserDataCacheDao>(), none(), none<Session>(), app)
        val model = AntennaViewModel(
            DioneRepositoryBundle(repository, none()), repository, none<Session>(),
            GatewayFinder(app), hashMapOf("mdn" to "5550100"), "compassStart",
            NavigationTitleHandler("start"), none(), none<ContentConfig>()
        )

        FetchFivegMdnSuspend(model)

        // The step counter moves from 0 to 1, the same change an error result makes in the antenna
        // response collector.
        assertEquals(1, model.stepState.value)
    }
}
