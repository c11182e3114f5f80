/*
 * Gathers many feature interfaces into one object: dialog, dashboard, devices, equipment, speed
 * test, Wi-Fi, parental controls, notification, settings, web view and AltaZa setup listeners,
 * callbacks, entry points and fragment injectors. Because the class implements every one of them,
 * a single HomeComponent instance can be handed to any code that asks for one of those types. It
 * also implements Hilt's GeneratedComponent under the import alias ComponentInstance. The object
 * is built from an ApplicationComponent, exposed as homeComponent, and a private
 * EnabledFlagsModule. Its only body member, initHomeService, takes a context from homeComponent
 * and drives the home service setup with it.
 */
package app.home4

import app.dashboard.callbacks.DashboardCallbackFive
import app.dashboard.callbacks.DashboardCallbackFour
import app.dashboard.callbacks.DashboardCallbackOne
import app.dashboard.callbacks.DashboardCallbackSix
import app.dashboard.callbacks.DashboardCallbackThree
import app.dashboard.callbacks.DashboardCallbackTwo
import app.dashboard.callbacks.NavigationArgsMarker
import app.dashboard.callbacks.NavigationMarker
import app.dashboard.callbacks.NavigationMarkerTwo
import app.dashboard.callbacks.ReportBugEntryPoint
import app.dashboard.callbacks.SubmitFeedbackEntryPoint
import app.dashboard.callbacks.TlmOptionsEntryPoint
import app.dashboard.init.DashboardInitListener
import app.devices2.DeviceRecord
import app.devices2.DevicesTwoCallback
import app.devices2.DevicesTwoListener
import app.devices3.DevicesListener
import app.devices3.DevicesStateListener
import app.dialog.DialogListener
import app.equipment.ui.EquipmentBinding
import app.equipment.ui.EquipmentDetailListener
import app.equipment.ui.EquipmentHistoryRepository
import app.equipment.ui.EquipmentListener
import app.equipment.ui.EquipmentOutageListener
import app.equipment.ui.EquipmentSettingsListener
import app.equipment.ui.EquipmentStateListener
import app.equipment.ui.EquipmentUiCallback
import app.fragment3.FragmentThreeListener
import app.chatbot.ChatbotListener
import app.altaza.callbacks.HistoryCalendarDayEntryPoint
import app.altaza.callbacks.AltaZaActivityEntryPoint
import app.altaza.callbacks.AltaZaDashboardEntryPoint
import app.altaza.callbacks.AltaZaHistoryEntryPoint
import app.altaza.callbacks.AltaZaSettingsEntryPoint
import app.altaza.callbacks.LearnMoreEntryPoint
import app.altaza.callbacks.NotificationLogEntryPoint
import app.altaza.setup.GetAltaZaSettingsMenuContinuation
import app.altaza.setup.AltaZaSetupCallback
import app.altaza.setup.AltaZaSetupDelegate
import app.altaza.setup.AltaZaSetupListener
import app.altaza.setup.AltaZaSetupSink
import app.altaza.setup.SupportedDevicesCallback
import app.altaza.setup.SupportedDevicesFragmentComponent
import app.altaza.setup.SupportedDevicesListener
import app.altaza.setup.WelcomeFragmentComponent
import app.binding2.AddPhoneNumberComponent
import app.binding2.SettingsBinding
import app.binding2.SettingsComponent
import app.binding2.SettingsDeviceListComponent
import app.binding2.SettingsEditDeviceComponent
import app.binding2.SettingsNotificationComponent
import app.binding2.SettingsSensitivityLevelComponent
import app.talrenix.ui.TalreNixListener
import app.notification.NotificationContinuation
import app.notification.NotificationListener
import app.notification.NotificationSink
import app.notification.NotificationCallback
import app.parentalcontrols.ui.ParentalControlsCallback
import app.parentalcontrols.ui.ParentalControlsListener
import app.webview.WebViewCallback
import app.webview.WebViewListener
import app.webview.WebViewSink
import app.wifi.fragments.WifiFragmentCallback
import app.wifi.fragments.WifiFragmentDelegate
import app.wifi.fragments.WifiFragmentHost
import app.wifi.fragments.WifiFragmentListener
import app.wifi.fragments.WifiFragmentSink
import dagger.hilt.internal.GeneratedComponent as ComponentInstance
import app.misc.MiscListener
import app.util.IoCallback
import app.cache.ClientHolder
import app.api.APIServiceImpl
import app.homeservice.HomeServiceImpl
import app.homesetup.HomeServiceSetup
import auth.hilt.AuthHiltEntryPoint
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.DialogBindingAltEntryPoint
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.DialogBindingEntryPoint
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestBindingEntryPoint
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestSheetEntryPoint

class HomeComponent(
    @JvmField val homeComponent: ApplicationComponent,
    private val appComponent: EnabledFlagsModule
) : DialogListener, DashboardInitListener, AuthHiltEntryPoint, DevicesListener, DevicesStateListener,
    FragmentThreeListener, DashboardCallbackOne, DashboardCallbackTwo, DashboardCallbackThree, DashboardCallbackFour, DashboardCallbackFive,
    DashboardCallbackSix, ReportBugEntryPoint, app.dashboard.callbacks.SimpleTextEntryPoint,
    SubmitFeedbackEntryPoint, TlmOptionsEntryPoint, NavigationMarker, NavigationArgsMarker,
    NavigationMarkerTwo, WebViewListener, WebViewCallback, WebViewSink, ChatbotListener,
    HistoryCalendarDayEntryPoint, AltaZaActivityEntryPoint, AltaZaDashboardEntryPoint, AltaZaHistoryEntryPoint,
    AltaZaSettingsEntryPoint, LearnMoreEntryPoint, NotificationLogEntryPoint,
    NotificationListener, NotificationCallback, NotificationSink, NotificationContinuation,
    SettingsBinding, AddPhoneNumberComponent, SettingsDeviceListComponent,
    SettingsEditDeviceComponent, SettingsComponent, SettingsNotificationComponent,
    SettingsSensitivityLevelComponent, SupportedDevicesListener, SupportedDevicesCallback,
    GetAltaZaSettingsMenuContinuation, AltaZaSetupListener, AltaZaSetupCallback,
    AltaZaSetupSink, SupportedDevicesFragmentComponent, AltaZaSetupDelegate,
    WelcomeFragmentComponent, MiscListener, DevicesTwoListener, DevicesTwoCallback, DeviceRecord,
    EquipmentUiCallback, EquipmentListener, EquipmentStateListener, EquipmentHistoryRepository,
    EquipmentDetailListener, EquipmentOutageListener, EquipmentSettingsListener, EquipmentBinding,
    SpeedTestSheetEntryPoint, SpeedTestBindingEntryPoint,
    DialogBindingEntryPoint, DialogBindingAltEntryPoint, WifiFragmentListener, WifiFragmentCallback,
    WifiFragmentSink, WifiFragmentDelegate, WifiFragmentHost, ParentalControlsListener,
    ParentalControlsCallback, app.parentalcontrols.ui.FragmentMarker, TalreNixListener,
    IoCallback, ComponentInstance, app.dashboard.callbacks.HomeFragmentInjector,
    app.dashboard.callbacks.DiscoverFragmentInjector, app.dashboard.callbacks.DiscoverDevicesBottomSheetInjector,
    app.dashboard.callbacks.BannerData, app.dialog.AboutFragmentInjector,
    app.dashboard.callbacks.DeveloperOptionsFragmentInjector, app.dashboard.callbacks.AllVideoTipsFragmentInjector {

    // Builds the home service on top of the plain HTTP client and then passes homeComponent's
    // context to HomeServiceSetup. The steps run in a fixed order: client lookup, service
    // construction, bind, start. Any exception from these calls propagates to the caller, because
    // nothing in the method catches it.
    fun initHomeService() {
        homeComponent.context
        // plainClient is read from ClientHolder each time this method runs, not stored on the
        // component.
        val retrofit=ClientHolder.plainClient
        // APIServiceImpl wraps the client and HomeServiceImpl wraps that API service; the
        // resulting instance is not assigned to anything here.
        HomeServiceImpl(APIServiceImpl(retrofit))
        val context=homeComponent.context
        // bind is called before start, and both receive the same context taken from homeComponent.
        HomeServiceSetup.bind(context)
        HomeServiceSetup.start(context)
    }
}
