/*
 * Runs a real NavController over the app's navigation graph resource under Robolectric, so
 * actions, direction objects, arguments and deep links resolve without building any fragment or
 * dialog. A navigator that only records the back stack is registered under both the fragment and
 * dialog names. Because JUnit makes a new instance per test, each test gets its own controller,
 * which starts at the graph's start destination. Tests navigate by ids, generated directions or
 * URIs and read the top entry through at(). One test also compares the motion sensing graph's own
 * back stack entry by identity across screens, then pops it.
 */
package app.navigation

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import org.robolectric.RuntimeEnvironment
import app.altaza.callbacks.ActionAltaZaTimeStatistics
import app.altaza.setup.ActionDeviceRuleToRoomAssignment
import app.altaza.setup.ActionRoomAssignmentToSensitivityLevel
import app.devices2.ActionConnectedDevicesToDetails
import app.devices2.ActionDeviceDetailToDeviceGroupDetail
import app.equipment.ui.RouterEquipmentToSteerRoamAction
import app.parentalcontrols.ui.DeviceGroupToDowntimeArgs
import app.parentalcontrols.ui.ScheduleDeletedToDetailAction
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.HistoryCalenderDayViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's navigation graph takes the project's directions from the screens that send them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavGraphJoinTest {

    /** Stands in for the fragment and dialog navigators: it only keeps the back stack. */
    @Navigator.Name("fragment")
    class StackNavigator : Navigator<NavDestination>() {
        /**
         * Destinations inflated from the graph are plain NavDestination objects, so only what
         * NavDestination itself reads from the XML (id, label, arguments, actions, deep links)
         * takes part.
         */
        override fun createDestination() = NavDestination("fragment")
        /**
         * Options and extras are ignored. An action's pop-up-to is carried out by the controller
         * through popBackStack below before this push, so returning actions still rewind the
         * stack.
         */
        override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) =
            entries.forEach { state.push(it) }
        /**
         * Removes popUpTo and every entry above it from the navigator state, which the
         * controller's back stack mirrors.
         */
        override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) = state.pop(popUpTo, savedState)
    }

    private val nav = NavController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator("fragment", StackNavigator())
        navigatorProvider.addNavigator("dialog", StackNavigator())
        setGraph(R.xml.nav_app)
    }

    /**
     * The `!!` fails the test if the back stack is empty. The bundle holds the arguments as the
     * destination received them, including defaults declared in the graph.
     */
    private fun at(): Pair<Int, Bundle?> = nav.currentBackStackEntry!!.let { it.destination.id to it.arguments }

    @Test
    fun deviceDetailsLeadToTheDeviceGroupAndItsDowntimeSchedule() {
        assertEquals(R.id.HomeFragment, at().first)
        // Actions are looked up on the current destination and its parent graphs. This step must
        // come first, or the direction on the next line names an action the home screen does not
        // have.
        nav.navigate(R.id.network_device_management)
        nav.navigate(ActionConnectedDevicesToDetails("aa:bb", true))
        assertEquals(R.id.connectedDevicesDetailsFragment, at().first)
        // The direction's first value arrives under the deviceMacId argument name.
        assertEquals("aa:bb", at().second!!.getString("deviceMacId"))
        nav.navigate(ActionDeviceDetailToDeviceGroupDetail("g1"))
        assertEquals(R.id.deviceGroupDetailFragment, at().first)
        // The third argument is passed as null, so the graph must declare it nullable, or
        // navigation throws.
        nav.navigate(DeviceGroupToDowntimeArgs("g1", "Kids", null))
        assertEquals(R.id.downtimeFragment, at().first)
        // This is a raw action id with no generated direction; it needs no arguments.
        nav.navigate(R.id.action_downtimeFragment_to_downTimeScheduleDeletedFragment)
        nav.navigate(ScheduleDeletedToDetailAction("g1"))
        assertEquals(R.id.deviceGroupDetailFragment, at().first)
    }

    @Test
    fun motionSensingSetupAndRouterToolsReachTheirScreens() {
        nav.navigate(R.id.home_awareness_setup)
        assertEquals(R.id.tutorialFragment, at().first)
        // None of the three passed values is "Week", so the timeFrame checked below must come from
        // a default value declared in the graph.
        nav.navigate(ActionAltaZaTimeStatistics("Den", "0", false))
        assertEquals(R.id.historyCalenderDayViewFragment, at().first)
        assertEquals("Week", at().second!!.getString("timeFrame"))
        // This is a destination id rather than an action, so the controller navigates straight to
        // that node.
        nav.navigate(R.id.supportedDevicesFragment)
        nav.navigate(ActionDeviceRuleToRoomAssignment(2))
        nav.navigate(ActionRoomAssignmentToSensitivityLevel())
        assertEquals(R.id.sensitivityLevel, at().first)
        // This leaves the motion sensing graph for the equipment graph, whose action is then
        // resolved from the new current destination.
        nav.navigate(R.id.network_equipment_management)
        nav.navigate(RouterEquipmentToSteerRoamAction("Band steering"))
        assertEquals(R.id.steerRoam, at().first)
    }

    /**
     * The motion sensing screens stand in the graph that their view models are scoped to: the
     * dashboard link opens the dashboard inside it, its screens share that graph's entry, and
     * popping the graph leaves them. The home screen's buttons open the graph at the tutorial,
     * which reads the argument they pass.
     */
    @Test
    fun motionSensingScreensStandInTheirGraph() {
        // Reaching a destination inside a nested graph also pushes entries for its parent graphs.
        // That is why the graph entry can be fetched next; getBackStackEntry throws when the id is
        // not on the stack.
        nav.navigate(Uri.parse("vzhome://ha_dashboard"))
        assertEquals(R.id.altaZaDashboardFragment, at().first)
        // Kept so it can be compared by identity after moving through three more screens.
        val graph = nav.getBackStackEntry(R.id.home_awareness_setup)
        nav.navigate(R.id.action_activity_settings)
        nav.navigate(R.id.settingsDeviceListFragment)
        nav.navigate(R.id.action_settingsDevices_to_supportedDevices)
        // A different instance here would mean a second copy of the graph had been pushed, and
        // anything scoped to the first one would be lost.
        assertSame(graph, nav.getBackStackEntry(R.id.home_awareness_setup))
        // An inclusive pop removes the graph's entry and every screen above it, which leaves the
        // start destination on top.
        nav.popBackStack(R.id.home_awareness_setup, true)
        assertEquals(R.id.HomeFragment, at().first)
        // Navigating to a graph id hands the bundle to the graph's start destination. That is why
        // the tutorial receives the dashboard argument.
        nav.navigate(R.id.home_awareness_setup, Bundle().apply { putString("dashboard", "Moving to DashboardFragment") })
        assertEquals(R.id.tutorialFragment, at().first)
        assertEquals("Moving to DashboardFragment", at().second!!.getString("dashboard"))
    }

    /** The session activity's screens are destinations; each carries the label its screen tracker falls back on. */
    @Test
    fun sessionScreensAreLabelledDestinations() {
        assertEquals("HomeFragment", nav.currentDestination!!.label)
        // Each id is reached directly from whichever screen is on top. A label that differs from
        // the id's resource name fails for that screen.
        for (id in listOf(R.id.SSOLoginFragment, R.id.multiAddressListFragment, R.id.appUpdateWebViewFragment, R.id.developerOptionsFragment)) {
            nav.navigate(id)
            assertEquals(id, at().first)
            // getResourceEntryName gives the bare name without package or type. For example,
            // SSOLoginFragment's label must read "SSOLoginFragment".
            assertEquals(nav.context.resources.getResourceEntryName(id), nav.currentDestination!!.label)
        }
    }

    /** The deep links that the screens send open their destinations, with the arguments the link carries. */
    @Test
    fun deepLinksOpenTheirScreens() {
        nav.navigate(Uri.parse("vzhome://no-connection-error"))
        assertEquals(R.id.noConnectionErrorFragment, at().first)
        // Every parameter appears in the link, blank ones with empty values, so the whole pattern
        // matches. The checks then read one early value and one late value.
        nav.navigate(Uri.parse("vzhome://confirmation-message?headerText=Done,dialogDescription1=Saved,dialogDescription2=," +
            "bannerText=,bannerType=info,resetType=,positiveBtnText=OK,analyticsScreenName=home,negativeBtnText="))
        assertEquals(R.id.confirmationMessageFragment, at().first)
        assertEquals("Done", at().second!!.getString("headerText"))
        assertEquals("home", at().second!!.getString("analyticsScreenName"))
        // The helper builds the link from three strings. The "true" string must arrive as a
        // Boolean argument, parsed according to the argument's declared type.
        nav.navigate(HistoryCalenderDayViewFragment.createDeepLinkUri("Den", "true", "5"))
        assertEquals(R.id.historyCalenderDayViewFragment, at().first)
        assertEquals(true, at().second!!.getBoolean("isFromNotifications"))
        nav.navigate(Uri.parse("vzhome://tab-troubleshoot"))
        assertEquals(R.id.troubleshootFiosFwaFragment, at().first)
        // Query values are matched by name, so groupName comes back as a string; id and adjust are
        // passed as well.
        nav.navigate(Uri.parse("vzhome://pause-internet?id=7&groupName=Kids&adjust=false"))
        assertEquals(R.id.pauseInternetFragment, at().first)
        assertEquals("Kids", at().second!!.getString("groupName"))
    }
}
