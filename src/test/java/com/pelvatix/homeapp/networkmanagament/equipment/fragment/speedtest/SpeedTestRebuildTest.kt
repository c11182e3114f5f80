/*
 * Instantiates each speed-test fragment through a plain FragmentFactory by its fully qualified
 * name, as the framework does on restore; a fragment without a public no-argument constructor
 * would make instantiate throw.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import android.app.Application
import androidx.fragment.app.FragmentFactory
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The framework rebuilds these fragments by class name after a rotation or process restore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeedTestRebuildTest {

    /**
     * The name is resolved in this test's own package, so the test must stay in the fragments'
     * package.
     */
    private fun rebuild(name: String) =
        FragmentFactory().instantiate(javaClass.classLoader!!, "${javaClass.`package`!!.name}.$name")

    @Test
    fun bottomSheetIsRebuilt() {
        assertNotNull(rebuild("SpeedTestBottomSheet"))
    }

    @Test
    fun historyPageIsRebuilt() {
        assertNotNull(rebuild("SpeedTestHistoryFragment"))
    }
}
