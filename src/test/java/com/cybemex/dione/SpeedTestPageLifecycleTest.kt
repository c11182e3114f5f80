package com.cybemex.dione

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.ContentConfig
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import observers.ViewModelEventObserver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The speed test page follows its owner: polls stop when it stops and a pending test polls again when it starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeedTestPageLifecycleTest {

    private fun viewModel(): SpeedTestViewModel {
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
        val repository = object : DioneRepository {}
        return SpeedTestViewModel(
            RuntimeEnvironment.getApplication(),
            NewInstallSource(repository, retrofit.create(NewInstallApi::class.java)),
            DataRepository(repository, retrofit.create(FwaBCDataApi::class.java)),
            DioneSession(),
            NavigationTitleHandler("speedTest"),
            object : AnalyticsTracker { override fun sendNavEvent(jsonObject: JsonObject) {} },
            object : ContentConfig {
                override fun getContentConfig(pageId: String, filterProps: Map<String, String>) = mapOf<String, String>()
            },
            HashMap(),
            repository
        )
    }

    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = LifecycleRegistry.createUnsafe(this)
    }

    @Test
    fun stoppingThePageCancelsTheSpeedTestPolls() {
        val vm = viewModel()
        vm.speedTestPollJob = Job()
        vm.statusJob = Job()
        vm.internetPollJob = Job()

        ViewModelEventObserver(vm, 2).onStateChanged(owner, Lifecycle.Event.ON_STOP)

        assertTrue(vm.speedTestPollJob!!.isCancelled)
        assertTrue(vm.statusJob!!.isCancelled)
        assertFalse(vm.internetPollJob!!.isCancelled)
    }

    @Test
    fun startingAgainPollsOnlyAPendingTest() = runBlocking {
        val vm = viewModel()

        OnStartCoroutine(vm, null).invoke(this)
        assertNull(vm.speedTestPollJob)

        val stopped = Job().also { it.cancel() }
        vm.speedTestPollJob = stopped
        vm.lastStatus = "pending"
        OnStartCoroutine(vm, null).invoke(this)

        assertNotSame(stopped, vm.speedTestPollJob)
        assertTrue(vm.speedTestPollJob!!.isActive)
        vm.cancelTest()
    }
}
