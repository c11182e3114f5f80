package app.home4;

import com.google.common.collect.t0_2;

import collections.MapBuilder;
import dagger.hilt.android.components.ActivityComponent;
import features.FeatureInjector;
import dagger.hilt.internal.GeneratedComponent;
import io.ModuleEntryPoint;
import screens.ScreenInjector;
import screens.ScreenViewInjector;

/**
 * Activity-level component holding the application component and the parent module. flagDefaults
 * returns a fixed key set.
 */
public final class EnabledFlagsModule implements ScreenInjector, ScreenViewInjector, FeatureInjector, ModuleEntryPoint, ActivityComponent, GeneratedComponent {
    public final EnabledFlagsModule selfComponent;
    public final ApplicationComponent component;
    public final ModuleBindings parentModule;

    public EnabledFlagsModule(ApplicationComponent component, ModuleBindings parentModule) {
        this.selfComponent = this;
        this.component = component;
        this.parentModule = parentModule;
    }

    /**
     * Every key below maps to the same Boolean.TRUE, and the returned set is rebuilt on each call.
     */
    @Override
    public final java.util.Map flagDefaults() {
        // 54 is the number of put calls below. Update both literals whenever keys are added or
        // removed. The keys are the view models of ProviderSwitch2, in the order of its cases.
        t0_2.d(54, "expectedSize");
        MapBuilder builder = new MapBuilder(54);
        Boolean trueValue = Boolean.TRUE;
        builder.put(session.SessionViewModel.class, trueValue);
        builder.put(app.notification.settings.DefaultSettingsViewModel.class, trueValue);
        builder.put(app.home2.StatusViewModel.class, trueValue);
        builder.put(app.equipment.router.RepositoryViewModel.class, trueValue);
        builder.put(app.alexa.AlexaLoginViewModel.class, trueValue);
        builder.put(app.home.HomeViewModel.class, trueValue);
        builder.put(app.webview.SessionFragmentState.class, trueValue);
        builder.put(app.actions.FidoViewModel.class, trueValue);
        builder.put(app.chatbot.ChatBotViewModel.class, trueValue);
        builder.put(app.reflect.DeviceConfigViewModel.class, trueValue);
        builder.put(app.connecteddevices.ConnectedDevicesViewModel.class, trueValue);
        builder.put(app.home2.WifiSettingsViewModel.class, trueValue);
        builder.put(app.home2.AltaZaViewModel.class, trueValue);
        builder.put(app.connecteddevices.DeviceDetailViewModel.class, trueValue);
        builder.put(app.parentalcontrol2.DeviceListViewModel.class, trueValue);
        builder.put(app.connecteddevices.SearchHistoryViewModel.class, trueValue);
        builder.put(talrenix.TalreNixViewModel.class, trueValue);
        builder.put(app.home2.DashboardViewModel.class, trueValue);
        builder.put(app.equipment.router.FactoryResetRouterViewModel.class, trueValue);
        builder.put(app.altaza.ActivityLevelViewModel.class, trueValue);
        builder.put(app.altaza.AltaZaCalendarViewModel.class, trueValue);
        builder.put(app.altaza.AltaZaDashboardViewModel.class, trueValue);
        builder.put(app.altaza.LiveDataViewModel.class, trueValue);
        builder.put(app.altaza.EmptyLiveDataViewModel.class, trueValue);
        builder.put(app.home2.HomeOverviewViewModel.class, trueValue);
        builder.put(app.altaza.PlainViewModel.class, trueValue);
        builder.put(app.equipment.router.DeviceInfoViewModel.class, trueValue);
        builder.put(app.devices3.MultiAddressViewModel.class, trueValue);
        builder.put(networkgraph.NetworkGraphViewModel.class, trueValue);
        builder.put(app.logs.LogTriggerViewModel.class, trueValue);
        builder.put(app.schedule.SettingsViewModel.class, trueValue);
        builder.put(app.altaza.NotificationLogViewModel.class, trueValue);
        builder.put(app.schedule.SchedulesViewModel.class, trueValue);
        builder.put(app.home2.ReportBugViewModel.class, trueValue);
        builder.put(app.equipment.router.RouterEquipmentViewModel.class, trueValue);
        builder.put(app.reflect.RoomSelectionViewModel.class, trueValue);
        builder.put(app.equipment.router.RouterEquipmentViewModel2.class, trueValue);
        builder.put(app.equipment.router.RouterConnectedDevicesViewModel.class, trueValue);
        builder.put(app.equipment.router.SelfSetupLauncher.class, trueValue);
        builder.put(auth.hilt.SSOLoginViewModel.class, trueValue);
        builder.put(app.equipment.router.SaveRouterSettingsViewModel.class, trueValue);
        builder.put(app.reflect.SensitivityViewModel.class, trueValue);
        builder.put(app.notification.settings.SettingsLiveDataViewModel.class, trueValue);
        builder.put(app.notification.settings.NotificationSettingsViewModel.class, trueValue);
        builder.put(app.altaza.MultiLiveDataViewModel.class, trueValue);
        builder.put(app.bootup.SessionController.class, trueValue);
        builder.put(app.reflect.SupportedDeviceViewModel.class, trueValue);
        builder.put(app.home2.HomeViewModel2.class, trueValue);
        builder.put(app.home2.SupportViewModel.class, trueValue);
        builder.put(app.reflect.TutorialViewModel.class, trueValue);
        builder.put(app.equipment.router.WpsViewModel.class, trueValue);
        builder.put(app.webview.ViewModelHolderFragment.class, trueValue);
        builder.put(app.reflect.StateHolder.class, trueValue);
        builder.put(app.home2.AlertViewModel.class, trueValue);
        return builder.build();
    }
}
