package com.pelvatix.homeapp.start

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import app.equipment.ui.RouterEquipmentPageToLedBrightnessDirections
import com.google.android.gms.internal.mlkit_vision_barcode.f2_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.DashboardActivity
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo
import com.pelvatix.homeapp.app.dashboard.EquipmentType
import com.pelvatix.homeapp.app.dashboard.ExtenderDeviceDetail
import com.pelvatix.homeapp.common.utils.EquipmentListBuilder
import com.pelvatix.homeapp.common.view.ToolTipTextView
import com.pelvatix.homeapp.networkgraph.fragments.NetworkGraphFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RouterEquipmentPageFragment
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import hostkeystore.HostKeyStoreProvider
import networkgraph.NetworkGraphViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import services.ServicesRepository
import java.security.Security

/** The network tools, reached from the launcher as the start runner builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkToolsTest {

    /** The equipment list opens an extender's page; its graph's view model takes the list's arguments. */
    @Test
    fun anExtenderOpensItsEquipmentPage() {
        val activity = launcher().get()
        val details = DeviceDetails("Den", true, null, null, "aa:bb", true, "S2", "E1", "Den")
        f2_2.a(EquipmentInfo.Extender(EquipmentType.NON_PROFILE_EXTENDER, ExtenderDeviceDetail("aa:bb", "S2", true, "Den", "E1", details)), activity.navController)
        ShadowLooper.idleMainLooper()
        val page = current(activity) as RouterEquipmentPageFragment
        with(page.routerEquipmentViewModel) {
            assertEquals("S2", routerSerial)
            assertEquals("aa:bb", macAddress)
            assertEquals(EquipmentType.NON_PROFILE_EXTENDER, equipmentType)
            assertEquals("Den", deviceDetails!!.name)
        }
    }

    /** An extender reported with a serial number and no MAC is left out; the list is still built with the others. */
    @Test
    fun anExtenderWithoutAMacIsLeftOutOfTheEquipmentList() {
        val noMac = DeviceDetails("Den", true, null, null, null, true, "S2", "E1", "Den")
        val hall = DeviceDetails("Hall", true, null, null, "aa:bb", true, "S3", "E1", "Hall")
        val list = EquipmentListBuilder.buildEquipmentList(listOf(noMac, hall), null, ServicesRepository())
        assertEquals(listOf("aa:bb"), list.map { (it as EquipmentInfo.Extender).deviceDetails.mac })
    }

    /** An extender's LED screen shows the extender in its hero area, then stops at a blank class name. */
    @Test
    fun anExtendersLedScreenShowsTheExtender() {
        val launcher = launcher()
        val nav = launcher.get().navController
        nav.navigate(R.id.network_equipment_management)
        nav.navigate(RouterEquipmentPageToLedBrightnessDirections("E1", "Den extender", "true"))
        ShadowLooper.idleMainLooper()
        // Its online status colour is looked up by a blank class name (ExtenderLedBrightnessFragment.kt:72).
        assertThrows(ClassNotFoundException::class.java) { launcher.start() }
        val name = current(launcher.get()).requireView().findViewById<ToolTipTextView>(R.id.router_info_text)!!
        assertEquals("Den extender", name.text.toString())
    }

    /** The network map's view model is built by the activity's component, with its repository. */
    @Test
    fun theNetworkMapBuildsItsViewModelThroughTheComponent() {
        val activity = launcher().get()
        activity.navController.navigate(R.id.actionNetworkGraphFragment)
        ShadowLooper.idleMainLooper()
        val map = current(activity) as NetworkGraphFragment
        val viewModel = map.getPageState()
        assertTrue(viewModel is NetworkGraphViewModel)
        assertNotNull(viewModel.networkGraphRepository)
    }

    private fun current(activity: DashboardActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun launcher(): ActivityController<DashboardActivity> {
        val host = RuntimeEnvironment.getApplication()
        HostKeyStoreProvider.install()
        StartSupport.startApp(host)
        return Robolectric.buildActivity(DashboardActivity::class.java,
            Intent(Intent.ACTION_MAIN).setClassName(host, DashboardActivity::class.java.name)).create()
    }

    @After
    fun removeHostKeyStore() {
        Security.removeProvider(HostKeyStoreProvider.NAME)
    }
}
