/*
 * Drives ViewModelEventObserver and OnStartCoroutine by hand rather than through a real lifecycle,
 * and checks which of the view model's job fields each one cancels or replaces. Stopping is
 * expected to cancel the speed test poll and status jobs but leave the internet poll running.
 * Starting with a cancelled poll job and a "pending" last status is expected to install a new,
 * active poll job.
 */
package com.cybemex.dione

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import observers.ViewModelEventObserver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The speed test page follows its owner: polls stop when it stops and a pending test polls again when it starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeedTestPageLifecycleTest {

    private fun viewModel(): SpeedTestViewModel {
        return speedTestViewModel(object : DioneRepository {})
    }

    private val owner = object : LifecycleOwner {
        // A new registry is returned on every access; the owner is passed only because
        // onStateChanged takes one.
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
    fun startingAgainPollsAPendingTest() = runBlocking {
        val vm = viewModel()
        val stopped = Job().also { it.cancel() }
        vm.speedTestPollJob = stopped
        vm.lastStatus = "pending"
        OnStartCoroutine(vm, null).invoke(this)

        assertNotSame(stopped, vm.speedTestPollJob)
        assertTrue(vm.speedTestPollJob!!.isActive)
        // Cancels the newly started poll so it does not outlive the test.
        vm.cancelTest()
    }
}
