package com.pelvatix.homeapp.start

import android.app.Application
import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.DashboardActivity
import com.pelvatix.vz_common_mw_lib.session.models.SessionSuccessResponse
import com.pelvatix.vz_common_mw_lib.session.models.StateHandlerSuccessStatus
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import hostkeystore.HostKeyStoreProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import storage.CacheQueries
import java.security.Security

/** The launcher's bottom navigation and the session's boot-up answer, from the launcher as the start runner builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabBarTest {

    /**
     * The stored navigation's visible tabs go into the bottom navigation (HomeCallback kind 0) until
     * the first tab's icon is looked up by a blank class name (HomeCallback.kt:146): its title is in.
     */
    @Test
    fun theStoredTabsFillTheBottomNavigationUpToTheHiddenName() {
        val launcher = launcherWithItsLayout("""{"navigation_tab_bar":[{"id":"a","title":"Home","isHidden":false},
            {"id":"b","title":"Devices","isHidden":false}],"navigation_menu_tlm":[{"id":"m","title":"Menu"}]}""")

        assertThrows(ClassNotFoundException::class.java) { launcher.start() }
        val menu = (launcher.get().binding.bottomNavigation as BottomNavigationView).menu
        assertEquals(listOf("Home"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
    }

    /** A ready boot-up answer opens the startup flow for a complete account, the unsupported-device screen otherwise. */
    @Test
    fun theBootUpAnswerOpensTheStartupFlowOrTheUnsupportedDeviceScreen() {
        val activity = launcherWithItsLayout().start().get()
        val answers = activity.sessionViewModel.bootUpResponse

        answers.value = SessionSuccessResponse(null, BootUp(wlsStatus = "ACCOUNT_STATUS_COMPLETE"), StateHandlerSuccessStatus.READY)
        assertEquals(R.id.HomeFragment, activity.navController!!.currentDestination!!.id)
        answers.value = SessionSuccessResponse(null, BootUp(), StateHandlerSuccessStatus.READY)
        assertEquals(R.id.unrecoverableErrorFragment, activity.navController!!.currentDestination!!.id)
    }

    /**
     * The launcher, created, with the app's layout read (the stored navigation, as ContentRepository
     * stored it after an earlier fetch: this run's request stops at PlatformServices.kt:203) and
     * handed to the session flow before the start, past the home screen's stop, as in SessionFlowTest.
     */
    private fun launcherWithItsLayout(storedNavigation: String? = null): ActivityController<DashboardActivity> {
        val host = RuntimeEnvironment.getApplication()
        HostKeyStoreProvider.install()
        StartSupport.startApp(host)
        storedNavigation?.let { CacheQueries.putPersistent("tlm_from_storage", it) }
        val launcher = Robolectric.buildActivity(DashboardActivity::class.java,
            Intent(Intent.ACTION_MAIN).setClassName(host, DashboardActivity::class.java.name)).create()
        val activity = launcher.get()
        activity.onChanged(StartSupport.awaitLayout(activity)!!)
        ShadowLooper.idleMainLooper()
        return launcher
    }

    @After
    fun removeStoredMenuAndHostKeyStore() {
        CacheQueries.deletePersistent("tlm_from_storage")
        Security.removeProvider(HostKeyStoreProvider.NAME)
    }
}
