package com.pelvatix.homeapp.start

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.DashboardActivity
import hostkeystore.HostKeyStoreProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import storage.CacheQueries
import java.security.Security

/** The troubleshoot tab, from the launcher as the start runner builds it, with the navigation the app stored last. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TroubleshootMenuTest {

    /**
     * A menu entry with a single way on is passed through: the troubleshoot screen follows the
     * expandable entry into another troubleshoot screen, which opens the only page it holds, with
     * the device's tokens filled in (none: no one is signed in). Each leaves the back stack.
     */
    @Test
    fun menusOfOneEntryLeadStraightToTheirPage() {
        val host = RuntimeEnvironment.getApplication()
        HostKeyStoreProvider.install()
        StartSupport.startApp(host)
        // As ContentRepository stored it after an earlier fetch; this run's request stops at
        // PlatformServices.kt:203 and the stored copy stands in.
        CacheQueries.putPersistent("tlm_from_storage", """{"troubleshoot_menu_tlm":[{"id":"net","type":"ExpandableMenu",
            "children":[{"id":"help","type":"WebViewInternal","title":"Help","link":"https://help.invalid/t?sku={skuid}"}]}]}""")

        val activity = Robolectric.buildActivity(DashboardActivity::class.java,
            Intent(Intent.ACTION_MAIN).setClassName(host, DashboardActivity::class.java.name)).create().get()
        StartSupport.awaitLayout(activity)
        val nav = activity.navController
        nav.navigate(Uri.parse("vzhome://tab-troubleshoot"))
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.deeplinkFragment, nav.currentDestination!!.id)
        assertEquals("https://help.invalid/t?sku=", nav.currentBackStackEntry!!.arguments!!.getString("url"))
        assertEquals(R.id.HomeFragment, nav.previousBackStackEntry!!.destination.id)
    }

    @After
    fun removeStoredMenuAndHostKeyStore() {
        CacheQueries.deletePersistent("tlm_from_storage")
        Security.removeProvider(HostKeyStoreProvider.NAME)
    }
}
