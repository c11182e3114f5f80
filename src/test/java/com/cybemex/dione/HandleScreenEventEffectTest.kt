/*
 * Runs HandleScreenEventEffect with a refused and a granted location permission against a compass
 * model that has no network. A RetryEvent records an ErrorState holding
 * LocationPermissionException and starts no MDN fetch. A ProceedEvent records SuccessResult,
 * resets the screen state to DefaultScreenState and starts an MDN job, and a second ProceedEvent
 * replaces that job.
 */
package com.cybemex.dione

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import com.cybemex.dione.common.data.UserDataCacheDao
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.cybemex.dione.common.DioneSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The compass permission step: a refusal ends in an error, a grant goes on to the location and MDN. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HandleScreenEventEffectTest {

    /**
     * Proxy of interface T whose every method returns null.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** A compass model whose MDN fetch finds no network, so it ends at once as a failed step. */
    private fun model(): AntennaViewModel {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No default network and no network info make the MDN fetch fail straight away, so each
        // job ends quickly.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val repository = FeedbackRepository(none<UserDataCacheDao>(), none(), none<Session>(), app)
        // The session here is a real DioneSession, while the other collaborators are
        // null-answering proxies.
        return AntennaViewModel(
            DioneRepositoryBundle(repository, none()), repository, DioneSession(),
            GatewayFinder(app), hashMapOf("mdn" to "5550100"), "compassStart",
            NavigationTitleHandler("start"), none(), none<ContentConfig>()
        )
    }

    @Test
    fun aRefusedPermissionIsAnError(): Unit = runBlocking {
        val model = model()

        HandleScreenEventEffect(RetryEvent, model)

        val result = model.permissionResult.value as ErrorState
        assertTrue(result.exception is LocationPermissionException)
        model.mdnJob?.let { throw AssertionError("no MDN fetch after a refusal") }
    }

    @Test
    fun aGrantedPermissionGoesOnAndFetchesTheMdn(): Unit = runBlocking {
        val model = model()
        // Set to IdleState first so that the change to DefaultScreenState.INSTANCE can be seen.
        model.screenState.value = IdleState

        HandleScreenEventEffect(ProceedEvent, model)

        assertTrue(model.permissionResult.value is SuccessResult)
        assertSame(DefaultScreenState.INSTANCE, model.screenState.value)
        // Kept to compare with the job that the second grant starts.
        val first = model.mdnJob
        assertNotNull(first)

        // A second grant replaces the running fetch instead of adding one.
        HandleScreenEventEffect(ProceedEvent, model)
        // The earlier job may already have ended through the no-network failure, so the test
        // accepts either cancelled or completed.
        assertTrue(first!!.isCancelled || first.isCompleted)
        assertTrue(model.mdnJob !== first)
    }
}
