package com.cybemex.dione

import android.app.Application
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.ContentConfig
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** Refreshing the speed test model checks the flow's availability again; a flag update shows in its status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeedTestRefreshTest {

    private fun model(): SpeedTestViewModel {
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

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(check())
    }

    @Test
    fun refreshRunsTheAvailabilityCheckAgain() {
        val vm = model()
        // The check made at creation fails: this repository cannot tell whether the flow is on.
        waitFor { vm.initSessionState.value is ErrorState }
        vm.initSessionState.value = SuccessResult(Unit)

        vm.refresh()

        waitFor { vm.initSessionState.value is ErrorState }
        assertTrue((vm.initSessionState.value as ErrorState).exception is RequestFailedException)
    }

    @Test
    fun aFlagUpdateReplacesTheStatus() {
        val vm = model()

        LaunchRefreshAction(vm)()

        waitFor { vm.statusState.value == ContentState(false) }
    }
}
