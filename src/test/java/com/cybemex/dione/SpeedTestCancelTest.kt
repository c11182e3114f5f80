package com.cybemex.dione

import android.app.Application
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.ContentConfig
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** Cancelling a speed test stops its poll timer and status job, and only those. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeedTestCancelTest {

    @Test
    fun cancelStopsTheSpeedTestJobsButNotTheInternetPoll() {
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
        val repository = object : DioneRepository {}
        val vm = SpeedTestViewModel(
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
        vm.speedTestPollJob = Job()
        vm.statusJob = Job()
        vm.internetPollJob = Job()

        vm.cancelTest()

        assertTrue(vm.speedTestPollJob!!.isCancelled)
        assertTrue(vm.statusJob!!.isCancelled)
        assertFalse(vm.internetPollJob!!.isCancelled)
    }
}
