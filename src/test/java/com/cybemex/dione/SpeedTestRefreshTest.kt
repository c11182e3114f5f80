package com.cybemex.dione

import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Refreshing the speed test model checks the flow's availability again; a flag update shows in its status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeedTestRefreshTest {

    private fun model(): SpeedTestViewModel {
        return speedTestViewModel(object : DioneRepository {})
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
