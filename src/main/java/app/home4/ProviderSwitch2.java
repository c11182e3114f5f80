/*
 * Acts as one Provider type for fifty-four different objects: get() switches on the id fixed at
 * construction and builds the matching object with a new expression on every call, so nothing is
 * cached here. Dependencies arrive three ways: ProviderLocator lookups given the component's
 * context, the static binding helpers on ProviderFactory reached through owner, and the
 * application context from component.moduleBinding, which is null-checked before use.
 * ProviderFactory creates one instance per id from 0 to 53, and any other id makes get() throw
 * AssertionError. Adding a case needs a matching field and constructor line in ProviderFactory.
 */
package app.home4;

import android.app.Application;
import android.content.Context;

import app.actions.FidoViewModel;

import app.alexa.AlexaLoginViewModel;

import auth.hilt.SSOLoginViewModel;

import app.home.HomeViewModel;

import app.chatbot.ChatBotViewModel;

import com.google.android.gms.internal.mlkit_vision_barcode.w9_2;

import app.webview.SessionFragmentState;
import app.webview.ViewModelHolderFragment;

import app.parentalcontrol2.DeviceListViewModel;

import app.devices3.MultiAddressViewModel;

import talrenix.TalreNixViewModel;

import app.dispatch.DispatcherFactory;
import app.switchmap.CamelNotificationApi;

import app.connecteddevices.ConnectedDevicesViewModel;
import app.connecteddevices.DeviceDetailViewModel;
import app.connecteddevices.SearchHistoryViewModel;

import app.bootup.SessionController;

import app.equipment.router.DeviceInfoViewModel;
import app.equipment.router.FactoryResetRouterViewModel;
import app.equipment.router.RepositoryViewModel;
import app.equipment.router.RouterConnectedDevicesViewModel;
import app.equipment.router.RouterEquipmentViewModel;
import app.equipment.router.WpsViewModel;
import app.equipment.router.RouterEquipmentViewModel2;
import app.equipment.router.SaveRouterSettingsViewModel;
import app.equipment.router.SelfSetupLauncher;

import app.locator.ProviderLocator;
import app.locator.RepositoryBinding;
import app.locator.ServiceBinding;

import app.logs.LogTriggerViewModel;

import networkgraph.NetworkGraphViewModel;

import defaults.FallbackPlugin;

import app.notification.settings.DefaultSettingsViewModel;
import app.notification.settings.NotificationSettingsViewModel;
import app.notification.settings.SettingsLiveDataViewModel;

import session.SessionViewModel;

import app.session2.ModuleInitializer;
import app.session2.ModuleInitializerHolder;
import app.session2.SessionManager;

import app.schedule.SchedulesViewModel;
import app.schedule.SettingsViewModel;

import app.home2.ReportBugViewModel;
import app.home2.HomeViewModel2;
import app.home2.AltaZaViewModel;
import app.home2.StatusViewModel;
import app.home2.SupportViewModel;
import app.home2.AlertViewModel;
import app.home2.DashboardViewModel;
import app.logs.trigger.WifiSettingsViewModel;

import app.altaza.ActivityLevelViewModel;
import app.altaza.AltaZaDashboardViewModel;
import app.altaza.LiveDataViewModel;
import app.altaza.EmptyLiveDataViewModel;
import app.altaza.PlainViewModel;
import app.altaza.NotificationLogViewModel;
import app.altaza.AltaZaCalendarViewModel;
import app.altaza.MultiLiveDataViewModel;

import app.reflect.DeviceConfigViewModel;
import app.reflect.RoomSelectionViewModel;
import app.reflect.SensitivityViewModel;
import app.reflect.StateHolder;
import app.reflect.SupportedDeviceViewModel;
import app.reflect.TutorialViewModel;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ProviderSwitch2 implements Provider {
    /**
     * Chosen once by ProviderFactory and final, so a given instance always builds the same kind of
     * object.
     */
    public final int id;
    /**
     * Supplies the context for direct ProviderLocator lookups, the application context in
     * moduleBinding, and secondProvider.
     */
    public final ApplicationComponent component;
    /**
     * Used by the ProviderFactory helpers and the inline bindings. When ProviderFactory builds
     * this provider, owner.component is the same object as component, so cases that read one or
     * the other see the same context.
     */
    public final ProviderFactory owner;

    public ProviderSwitch2(ApplicationComponent applicationComponent, ProviderFactory providerFactory, int i) {
        this.component = applicationComponent;
        this.owner = providerFactory;
        this.id = i;
    }

    @Override
    public final Object get() {
        ProviderFactory owner = this.owner;
        ApplicationComponent component = this.component;
        int id = this.id;
        // Each case evaluates its constructor arguments left to right, so the locator lookups and
        // helper calls run in the order written, and reordering arguments changes the order of
        // those calls.
        switch (id) {
            case 0:
                return new SessionViewModel(ProviderLocator.getSessionInfo(component.context));
            case 1:
                return new DefaultSettingsViewModel();
            case 2:
                return new StatusViewModel();
            case 3:
                {
                    // Builds a binding the same way as ProviderFactory.createParentalRepository
                    // but with the literal 4 instead of 3. Cases 13, 16, 18, 26, 28, 40, 48 and 50
                    // repeat this inline pattern with their own literals, and each creates a new
                    // ServiceBinding per call.
                    ServiceBinding binding = new ServiceBinding(4);
                    ApplicationComponent ownerComponent = owner.component;
                    binding.sessionManager = ProviderLocator.getSessionManager(ownerComponent.context);
                    binding.serviceProvider = ProviderLocator.getServiceProvider(ownerComponent.context);
                    return new RepositoryViewModel(binding);
                }
            case 4:
                return new AlexaLoginViewModel(ProviderLocator.getSessionManager(component.context), ProviderLocator.getServiceProvider(component.context));
            case 5:
                {
                    // Three helper calls give this view model fresh settings, content and
                    // dashboard repositories. The session manager is looked up separately between
                    // them, following the constructor's parameter order.
                    RepositoryBinding settingsBinding = ProviderFactory.createSettingsBinding(owner);
                    RepositoryBinding contentBinding = ProviderFactory.createContentBinding(owner);
                    SessionManager sessionManager = ProviderLocator.getSessionManager(component.context);
                    RepositoryBinding dashboardBinding = ProviderFactory.createDashboardBinding(owner);
                    Application application = w9_2.h(component.moduleBinding.applicationContext);
                    // If the Application value is null, this throws a NullPointerException here
                    // instead of passing null into the view model; cases 7, 14, 24 and 36 guard
                    // their context the same way.
                    Preconditions.checkNotNullFromProvides(application);
                    return new HomeViewModel(settingsBinding, contentBinding, sessionManager, dashboardBinding, application);
                }
            case 6:
                return new SessionFragmentState(ProviderLocator.getSessionManager(component.context), ProviderLocator.getSessionInfo(component.context));
            case 7:
                {
                    Context context = component.moduleBinding.applicationContext;
                    Preconditions.checkNotNullFromProvides(context);
                    return new FidoViewModel(context, ProviderLocator.getSessionManager(component.context));
                }
            case 8:
                return new ChatBotViewModel();
            case 9:
                return new DeviceConfigViewModel(ProviderLocator.getServiceProvider(component.context));
            case 10:
                // Combines a dashboard RepositoryBinding with the ServiceBinding from
                // createParentalRepository, so this view model receives a binding built with
                // literal 3 rather than an inline one.
                return new ConnectedDevicesViewModel(ProviderFactory.createDashboardBinding(owner), ProviderFactory.createParentalRepository(owner));
            case 11:
                // The provider's value is cast to FallbackPlugin, so a value of a different type
                // throws ClassCastException. Cases 27 and 29 rely on the same cast, and whether
                // the three share one plugin instance depends on secondProvider.
                return new WifiSettingsViewModel((FallbackPlugin) component.secondProvider.get());
            case 12:
                return new AltaZaViewModel(ProviderLocator.getSessionManager(component.context));
            case 13:
                {
                    // Receives two ServiceBindings, one from createParentalRepository with literal
                    // 3 and one built inline with literal 9, plus new content and dashboard
                    // repositories, which makes four new binding objects per call.
                    ServiceBinding parentalBinding = ProviderFactory.createParentalRepository(owner);
                    RepositoryBinding contentBinding = ProviderFactory.createContentBinding(owner);
                    RepositoryBinding dashboardBinding = ProviderFactory.createDashboardBinding(owner);
                    ServiceBinding binding = new ServiceBinding(9);
                    ApplicationComponent ownerComponent = owner.component;
                    binding.sessionManager = ProviderLocator.getSessionManager(ownerComponent.context);
                    binding.serviceProvider = ProviderLocator.getServiceProvider(ownerComponent.context);
                    return new DeviceDetailViewModel(parentalBinding, contentBinding, dashboardBinding, binding);
                }
            case 14:
                {
                    Application application = w9_2.h(component.moduleBinding.applicationContext);
                    Preconditions.checkNotNullFromProvides(application);
                    return new DeviceListViewModel(application);
                }
            case 15:
                return new SearchHistoryViewModel();
            case 16:
                {
                    // Uses literal 9 like the second binding in case 13, but it is built
                    // separately, so the two view models never hold the same binding object.
                    ServiceBinding binding = new ServiceBinding(9);
                    ApplicationComponent ownerComponent = owner.component;
                    binding.sessionManager = ProviderLocator.getSessionManager(ownerComponent.context);
                    binding.serviceProvider = ProviderLocator.getServiceProvider(ownerComponent.context);
                    return new TalreNixViewModel(binding);
                }
            case 17:
                return new DashboardViewModel(ProviderFactory.createContentBinding(owner));
            case 18:
                {
                    // The literal 5 also appears in the second binding of case 40.
                    ServiceBinding binding = new ServiceBinding(5);
                    ApplicationComponent ownerComponent = owner.component;
                    binding.sessionManager = ProviderLocator.getSessionManager(ownerComponent.context);
                    binding.serviceProvider = ProviderLocator.getServiceProvider(ownerComponent.context);
                    return new FactoryResetRouterViewModel(binding);
                }
            case 19:
                // Cases 12, 19, 20, 31 and 32 each take only the located session manager.
                return new ActivityLevelViewModel(ProviderLocator.getSessionManager(component.context));
            case 20:
                return new AltaZaCalendarViewModel(ProviderLocator.getSessionManager(component.context));
            case 21:
                // Like cases 1, 2, 8, 15, 38, 42 to 44, 52 and 53, cases 21 to 23 and 25 need no
                // dependencies, and every get() still returns a new instance.
                return new AltaZaDashboardViewModel();
            case 22:
                return new LiveDataViewModel();
            case 23:
                return new EmptyLiveDataViewModel();
            case 24:
                {
                    Context context = component.moduleBinding.applicationContext;
                    Preconditions.checkNotNullFromProvides(context);
                    RepositoryBinding contentBinding = ProviderFactory.createContentBinding(owner);
                    RepositoryBinding dashboardBinding = ProviderFactory.createDashboardBinding(owner);
                    // Every call creates a new notification manager, so each home screen view
                    // model gets its own.
                    CamelNotificationApi notificationManager = DispatcherFactory.create();
                    Preconditions.checkNotNullFromProvides(notificationManager);
                    // The class is fully qualified because the imported HomeViewModel is a
                    // different class, used by case 5. This one takes the application context, two
                    // repository bindings and the notification manager.
                    return new app.home2.HomeViewModel(context, contentBinding, dashboardBinding, notificationManager);
                }
            case 25:
                return new PlainViewModel();
            case 26:
                {
                    ServiceBinding binding = new ServiceBinding(6);
                    ApplicationComponent ownerComponent = owner.component;
                    binding.sessionManager = ProviderLocator.getSessionManager(ownerComponent.context);
                    binding.serviceProvider = ProviderLocator.getServiceProvider(ownerComponent.context);
                    return new DeviceInfoViewModel(binding);
                }
            case 27:
                return new MultiAddressViewModel((FallbackPlugin) component.secondProvider.get());
            case 28:
                {
                    ServiceBinding binding = new ServiceBinding(2);
                    ApplicationComponent ownerComponent = owner.component;
                    binding.sessionManager = ProviderLocator.getSessionManager(ownerComponent.context);
                    binding.serviceProvider = ProviderLocator.getServiceProvider(ownerComponent.context);
                    return new NetworkGraphViewModel(binding);
                }
            case 29:
                return new LogTriggerViewModel((FallbackPlugin) component.secondProvider.get());
            case 30:
                return new SettingsViewModel(ProviderLocator.getServiceProvider(component.context));
            case 31:
                return new NotificationLogViewModel(ProviderLocator.getSessionManager(component.context));
            case 32:
                return new SchedulesViewModel(ProviderLocator.getSessionManager(component.context));
            case 33:
                return new ReportBugViewModel(ProviderLocator.getServiceDeskRepository(component.context));
            case 34:
                // createSettings runs twice here, once inside createSettingsBinding and once
                // directly, and the second result is passed as its own argument.
                return new RouterEquipmentViewModel(ProviderFactory.createSettingsBinding(owner), ApplicationComponent.createSettings(component));
            case 35:
                return new RoomSelectionViewModel(ProviderLocator.getServiceProvider(component.context));
            case 36:
                {
                    Context context = component.moduleBinding.applicationContext;
                    Preconditions.checkNotNullFromProvides(context);
                    // Four dependencies are gathered in argument order: the null-checked context,
                    // then the settings binding, the dashboard binding and the literal-3
                    // ServiceBinding, with each helper creating its own binding.
                    return new RouterEquipmentViewModel2(context, ProviderFactory.createSettingsBinding(owner), ProviderFactory.createDashboardBinding(owner), ProviderFactory.createParentalRepository(owner));
                }
            case 37:
                return new RouterConnectedDevicesViewModel(ProviderFactory.createSettingsBinding(owner));
            case 38:
                return new SelfSetupLauncher();
            case 39:
                return new SSOLoginViewModel(ProviderLocator.getSessionManager(component.context), ProviderLocator.getServiceProvider(component.context));
            case 40:
                {
                    ServiceBinding binding = new ServiceBinding(7);
                    ApplicationComponent ownerComponent = owner.component;
                    binding.sessionManager = ProviderLocator.getSessionManager(ownerComponent.context);
                    binding.serviceProvider = ProviderLocator.getServiceProvider(ownerComponent.context);
                    // Builds two independent ServiceBindings with literals 7 and 5, each with its
                    // own pair of locator lookups, so this case performs four lookups.
                    ServiceBinding secondBinding = new ServiceBinding(5);
                    secondBinding.sessionManager = ProviderLocator.getSessionManager(ownerComponent.context);
                    secondBinding.serviceProvider = ProviderLocator.getServiceProvider(ownerComponent.context);
                    return new SaveRouterSettingsViewModel(binding, secondBinding);
                }
            case 41:
                return new SensitivityViewModel(ProviderLocator.getServiceProvider(component.context));
            case 42:
                return new SettingsLiveDataViewModel();
            case 43:
                return new NotificationSettingsViewModel();
            case 44:
                return new MultiLiveDataViewModel();
            case 45:
                {
                    SessionManager sessionManager = ProviderLocator.getSessionManager(component.context);
                    // The holder's lazyInstance value is cast to ModuleInitializer and
                    // null-checked before the controller is built. The session manager is looked
                    // up first and the session info last, following argument order.
                    ModuleInitializer moduleInitializer = (ModuleInitializer) ModuleInitializerHolder.lazyInstance.getValue();
                    Preconditions.checkNotNullFromProvides(moduleInitializer);
                    return new SessionController(sessionManager, moduleInitializer, ProviderLocator.getSessionInfo(component.context));
                }
            case 46:
                return new SupportedDeviceViewModel(ProviderLocator.getServiceProvider(component.context));
            case 47:
                // Mixes four sources: two direct lookups, a new content binding and the service
                // desk repository, which is otherwise used only by case 33.
                return new HomeViewModel2(ProviderLocator.getSessionManager(component.context), ProviderLocator.getServiceProvider(component.context), ProviderFactory.createContentBinding(owner), ProviderLocator.getServiceDeskRepository(component.context));
            case 48:
                {
                    ServiceBinding binding = new ServiceBinding(0);
                    ApplicationComponent ownerComponent = owner.component;
                    binding.sessionManager = ProviderLocator.getSessionManager(ownerComponent.context);
                    binding.serviceProvider = ProviderLocator.getServiceProvider(ownerComponent.context);
                    return new SupportViewModel(binding);
                }
            case 49:
                return new TutorialViewModel(ProviderLocator.getServiceProvider(component.context));
            case 50:
                {
                    ServiceBinding binding = new ServiceBinding(8);
                    ApplicationComponent ownerComponent = owner.component;
                    binding.sessionManager = ProviderLocator.getSessionManager(ownerComponent.context);
                    binding.serviceProvider = ProviderLocator.getServiceProvider(ownerComponent.context);
                    return new WpsViewModel(binding);
                }
            case 51:
                // No braces are needed because this is the only declaration of the variable in the
                // switch block. The fragment is built with its no-argument constructor and
                // contentPresenter is set afterwards, so that field holds the located session
                // manager.
                ViewModelHolderFragment viewModelHolderFragment = new ViewModelHolderFragment();
                viewModelHolderFragment.contentPresenter = ProviderLocator.getSessionManager(owner.component.context);
                return viewModelHolderFragment;
            case 52:
                return new StateHolder();
            case 53:
                return new AlertViewModel();
            default:
                // Reached only when id lies outside 0 to 53. AssertionError(int) turns the id into
                // its message, so a bad index shows in the error; an id of 54, for example, gives
                // the message 54.
                throw new AssertionError(id);
        }
    }
}
