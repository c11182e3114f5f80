package com.cybemex.dione

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The route registries: destinations built from Java with the defaults mask, and the lookup by name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavDestinationRouteTest {

    @Test
    fun maskedParametersTakeTheirDefaultsAndGivenOnesAreKept() {
        // 16: only the arguments are defaulted, so the given singleTop true stays.
        val dashboard = DataUsageScreens.dataUsageDashboard
        assertEquals("dataUsageDashboard", dashboard.route)
        assertEquals("Data usage", dashboard.label)
        assertTrue(dashboard.singleTop)
        assertTrue(dashboard.arguments.isEmpty())

        // 24: singleTop and arguments defaulted.
        assertFalse(NavigationScreens.navRouteError.singleTop)
        assertEquals("Navigation Error", NavigationScreens.navRouteError.label)

        // 28 with 2 set: the label is defaulted too, and the id falls back to the destination.
        val bare = NavDestinationRoute("route", "ignored", "ignored", true, null, 2 or 4 or 8 or 16)
        assertEquals("route", bare.crossPlatformId)
        assertNull(bare.label)
        assertFalse(bare.singleTop)
        assertEquals("route", bare.pageType)
    }

    @Test
    fun theDataUsageRoutesAreFoundByName() {
        assertSame(DataUsageScreens.dataUsagePerWifiClient, NavCommandRegistry.findCommand("dataUsagePerWifiClient"))
        assertSame(DataUsageScreens.dataUsageDashboard, NavCommandRegistry.findCommand("dataUsageDashboard"))
    }
}
