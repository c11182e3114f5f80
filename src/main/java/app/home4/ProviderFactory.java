/*
 * Builds and holds fifty-four ProviderSwitch2 instances that all share one ApplicationComponent
 * and point back to this factory, each tagged with an index from 0 to 53 that later picks what its
 * get() returns. The four static helpers assemble bindings on demand for those providers: each
 * call creates a new binding object and fills its sessionManager and serviceProvider from
 * ProviderLocator using the component's context. Nothing here caches a binding, so two callers of
 * the same helper receive distinct binding objects. The component must be set before any provider
 * asks for a value, and the constructor ensures this by assigning it first.
 */
package app.home4;

import app.api.APIServiceImpl;
import dagger.hilt.internal.GeneratedComponent;
import remoteconfig.RemoteConfigApi;
import repository.ParentalControlRepository;
import app.net.http.ContentRepository;
import app.template.DashboardTemplateRepository;
import app.inject.ComponentSource;
import app.locator.ProviderLocator;
import app.locator.RepositoryBinding;
import app.locator.ServiceBinding;
import app.network.ApiClients;

public final class ProviderFactory implements ComponentSource, GeneratedComponent {
    /**
     * Shared with every provider built below; the helpers read only its context and, for settings,
     * pass it to ApplicationComponent.createSettings.
     */
    public final ApplicationComponent component;
    /**
     * Each field's index equals its name's suffix, and the unsuffixed field takes 0; for example
     * providerSwitch2_24.get() runs case 24 of ProviderSwitch2. Renumbering a field changes what
     * it produces, so the field name, the constructor argument and the switch case must stay in
     * step.
     */
    public final ProviderSwitch2 providerSwitch2;
    public final ProviderSwitch2 providerSwitch2_1;
    public final ProviderSwitch2 providerSwitch2_2;
    public final ProviderSwitch2 providerSwitch2_3;
    public final ProviderSwitch2 providerSwitch2_4;
    public final ProviderSwitch2 providerSwitch2_5;
    public final ProviderSwitch2 providerSwitch2_6;
    public final ProviderSwitch2 providerSwitch2_7;
    public final ProviderSwitch2 providerSwitch2_8;
    public final ProviderSwitch2 providerSwitch2_9;
    public final ProviderSwitch2 providerSwitch2_10;
    public final ProviderSwitch2 providerSwitch2_11;
    public final ProviderSwitch2 providerSwitch2_12;
    public final ProviderSwitch2 providerSwitch2_13;
    public final ProviderSwitch2 providerSwitch2_14;
    public final ProviderSwitch2 providerSwitch2_15;
    public final ProviderSwitch2 providerSwitch2_16;
    public final ProviderSwitch2 providerSwitch2_17;
    public final ProviderSwitch2 providerSwitch2_18;
    public final ProviderSwitch2 providerSwitch2_19;
    public final ProviderSwitch2 providerSwitch2_20;
    public final ProviderSwitch2 providerSwitch2_21;
    public final ProviderSwitch2 providerSwitch2_22;
    public final ProviderSwitch2 providerSwitch2_23;
    public final ProviderSwitch2 providerSwitch2_24;
    public final ProviderSwitch2 providerSwitch2_25;
    public final ProviderSwitch2 providerSwitch2_26;
    public final ProviderSwitch2 providerSwitch2_27;
    public final ProviderSwitch2 providerSwitch2_28;
    public final ProviderSwitch2 providerSwitch2_29;
    public final ProviderSwitch2 providerSwitch2_30;
    public final ProviderSwitch2 providerSwitch2_31;
    public final ProviderSwitch2 providerSwitch2_32;
    public final ProviderSwitch2 providerSwitch2_33;
    public final ProviderSwitch2 providerSwitch2_34;
    public final ProviderSwitch2 providerSwitch2_35;
    public final ProviderSwitch2 providerSwitch2_36;
    public final ProviderSwitch2 providerSwitch2_37;
    public final ProviderSwitch2 providerSwitch2_38;
    public final ProviderSwitch2 providerSwitch2_39;
    public final ProviderSwitch2 providerSwitch2_40;
    public final ProviderSwitch2 providerSwitch2_41;
    public final ProviderSwitch2 providerSwitch2_42;
    public final ProviderSwitch2 providerSwitch2_43;
    public final ProviderSwitch2 providerSwitch2_44;
    public final ProviderSwitch2 providerSwitch2_45;
    public final ProviderSwitch2 providerSwitch2_46;
    public final ProviderSwitch2 providerSwitch2_47;
    public final ProviderSwitch2 providerSwitch2_48;
    public final ProviderSwitch2 providerSwitch2_49;
    public final ProviderSwitch2 providerSwitch2_50;
    public final ProviderSwitch2 providerSwitch2_51;
    public final ProviderSwitch2 providerSwitch2_52;
    public final ProviderSwitch2 providerSwitch2_53;

    /**
     * Passing this while the constructor is still running works because ProviderSwitch2's
     * constructor only stores the reference. The component is assigned first, and providers read
     * owner.component only later in get(), by which time every field is set.
     */
    public ProviderFactory(ApplicationComponent applicationComponent, BaseItemHolder baseItemHolder) {
        this.component = applicationComponent;
        // Indices run from 0 to 53 without gaps, matching the switch cases in ProviderSwitch2.get.
        // An index outside that range would only fail when get() is called, with an
        // AssertionError.
        this.providerSwitch2 = new ProviderSwitch2(applicationComponent, this, 0);
        this.providerSwitch2_1 = new ProviderSwitch2(applicationComponent, this, 1);
        this.providerSwitch2_2 = new ProviderSwitch2(applicationComponent, this, 2);
        this.providerSwitch2_3 = new ProviderSwitch2(applicationComponent, this, 3);
        this.providerSwitch2_4 = new ProviderSwitch2(applicationComponent, this, 4);
        this.providerSwitch2_5 = new ProviderSwitch2(applicationComponent, this, 5);
        this.providerSwitch2_6 = new ProviderSwitch2(applicationComponent, this, 6);
        this.providerSwitch2_7 = new ProviderSwitch2(applicationComponent, this, 7);
        this.providerSwitch2_8 = new ProviderSwitch2(applicationComponent, this, 8);
        this.providerSwitch2_9 = new ProviderSwitch2(applicationComponent, this, 9);
        this.providerSwitch2_10 = new ProviderSwitch2(applicationComponent, this, 10);
        this.providerSwitch2_11 = new ProviderSwitch2(applicationComponent, this, 11);
        this.providerSwitch2_12 = new ProviderSwitch2(applicationComponent, this, 12);
        this.providerSwitch2_13 = new ProviderSwitch2(applicationComponent, this, 13);
        this.providerSwitch2_14 = new ProviderSwitch2(applicationComponent, this, 14);
        this.providerSwitch2_15 = new ProviderSwitch2(applicationComponent, this, 15);
        this.providerSwitch2_16 = new ProviderSwitch2(applicationComponent, this, 16);
        this.providerSwitch2_17 = new ProviderSwitch2(applicationComponent, this, 17);
        this.providerSwitch2_18 = new ProviderSwitch2(applicationComponent, this, 18);
        this.providerSwitch2_19 = new ProviderSwitch2(applicationComponent, this, 19);
        this.providerSwitch2_20 = new ProviderSwitch2(applicationComponent, this, 20);
        this.providerSwitch2_21 = new ProviderSwitch2(applicationComponent, this, 21);
        this.providerSwitch2_22 = new ProviderSwitch2(applicationComponent, this, 22);
        this.providerSwitch2_23 = new ProviderSwitch2(applicationComponent, this, 23);
        this.providerSwitch2_24 = new ProviderSwitch2(applicationComponent, this, 24);
        this.providerSwitch2_25 = new ProviderSwitch2(applicationComponent, this, 25);
        this.providerSwitch2_26 = new ProviderSwitch2(applicationComponent, this, 26);
        this.providerSwitch2_27 = new ProviderSwitch2(applicationComponent, this, 27);
        this.providerSwitch2_28 = new ProviderSwitch2(applicationComponent, this, 28);
        this.providerSwitch2_29 = new ProviderSwitch2(applicationComponent, this, 29);
        this.providerSwitch2_30 = new ProviderSwitch2(applicationComponent, this, 30);
        this.providerSwitch2_31 = new ProviderSwitch2(applicationComponent, this, 31);
        this.providerSwitch2_32 = new ProviderSwitch2(applicationComponent, this, 32);
        this.providerSwitch2_33 = new ProviderSwitch2(applicationComponent, this, 33);
        this.providerSwitch2_34 = new ProviderSwitch2(applicationComponent, this, 34);
        this.providerSwitch2_35 = new ProviderSwitch2(applicationComponent, this, 35);
        this.providerSwitch2_36 = new ProviderSwitch2(applicationComponent, this, 36);
        this.providerSwitch2_37 = new ProviderSwitch2(applicationComponent, this, 37);
        this.providerSwitch2_38 = new ProviderSwitch2(applicationComponent, this, 38);
        this.providerSwitch2_39 = new ProviderSwitch2(applicationComponent, this, 39);
        this.providerSwitch2_40 = new ProviderSwitch2(applicationComponent, this, 40);
        this.providerSwitch2_41 = new ProviderSwitch2(applicationComponent, this, 41);
        this.providerSwitch2_42 = new ProviderSwitch2(applicationComponent, this, 42);
        this.providerSwitch2_43 = new ProviderSwitch2(applicationComponent, this, 43);
        this.providerSwitch2_44 = new ProviderSwitch2(applicationComponent, this, 44);
        this.providerSwitch2_45 = new ProviderSwitch2(applicationComponent, this, 45);
        this.providerSwitch2_46 = new ProviderSwitch2(applicationComponent, this, 46);
        this.providerSwitch2_47 = new ProviderSwitch2(applicationComponent, this, 47);
        this.providerSwitch2_48 = new ProviderSwitch2(applicationComponent, this, 48);
        this.providerSwitch2_49 = new ProviderSwitch2(applicationComponent, this, 49);
        this.providerSwitch2_50 = new ProviderSwitch2(applicationComponent, this, 50);
        this.providerSwitch2_51 = new ProviderSwitch2(applicationComponent, this, 51);
        this.providerSwitch2_52 = new ProviderSwitch2(applicationComponent, this, 52);
        this.providerSwitch2_53 = new ProviderSwitch2(applicationComponent, this, 53);
    }

    /**
     * Returns a ServiceBinding rather than a repository: a new ServiceBinding built with the
     * literal 3, whose sessionManager and serviceProvider come from ProviderLocator for the
     * factory's component context. It is static and takes the factory only to reach that
     * component. ProviderSwitch2 cases 10, 13 and 36 call it, while the inline ServiceBindings
     * there use the literals 0, 2, 4, 5, 6, 7, 8 and 9.
     */
    public static ServiceBinding createParentalRepository(ProviderFactory providerFactory) {
        ServiceBinding binding = new ServiceBinding(3);
        ApplicationComponent applicationComponent = providerFactory.component;
        binding.sessionManager = ProviderLocator.getSessionManager(applicationComponent.context);
        binding.serviceProvider = ProviderLocator.getServiceProvider(applicationComponent.context);
        return binding;
    }

    /**
     * Creates a new ContentRepository over a new APIServiceImpl on every call, then wraps it in a
     * RepositoryBinding and fills the same two located fields as createParentalRepository. Only
     * ApiClients.defaultClient is common to every repository built this way. A view model that
     * calls both this helper and createDashboardBinding, as ProviderSwitch2 cases 5, 13 and 24 do,
     * gets two APIServiceImpl objects over that one client.
     */
    public static RepositoryBinding createContentBinding(ProviderFactory providerFactory) {
        ApplicationComponent applicationComponent = providerFactory.component;
        // The static client is read each time this line runs, so bindings built after
        // defaultClient is reassigned pick up the new value.
        ContentRepository contentRepository = new ContentRepository(new APIServiceImpl(ApiClients.defaultClient));
        RepositoryBinding binding = new RepositoryBinding(contentRepository);
        // The local is typed RemoteConfigApi because that is the type of the component's context
        // field; ProviderLocator receives this same object in all four helpers.
        RemoteConfigApi context = applicationComponent.context;
        binding.sessionManager = ProviderLocator.getSessionManager(context);
        binding.serviceProvider = ProviderLocator.getServiceProvider(context);
        return binding;
    }

    /**
     * Built the same way as createContentBinding, but wrapping a new DashboardTemplateRepository.
     * ProviderSwitch2 cases 5, 10, 13, 24 and 36 each call it, and each call yields its own
     * repository and APIServiceImpl.
     */
    public static RepositoryBinding createDashboardBinding(ProviderFactory providerFactory) {
        ApplicationComponent applicationComponent = providerFactory.component;
        DashboardTemplateRepository dashboardTemplateRepository = new DashboardTemplateRepository(new APIServiceImpl(ApiClients.defaultClient));
        RepositoryBinding binding = new RepositoryBinding(dashboardTemplateRepository);
        RemoteConfigApi context = applicationComponent.context;
        binding.sessionManager = ProviderLocator.getSessionManager(context);
        binding.serviceProvider = ProviderLocator.getServiceProvider(context);
        return binding;
    }

    /**
     * The other two repository helpers create their wrapped object with a new expression, but this
     * one takes it from ApplicationComponent.createSettings, so whether callers share one
     * ParentalControlRepository depends on that method. ProviderSwitch2 case 34 also calls
     * createSettings directly alongside this helper.
     */
    public static RepositoryBinding createSettingsBinding(ProviderFactory providerFactory) {
        ApplicationComponent applicationComponent = providerFactory.component;
        ParentalControlRepository settings = ApplicationComponent.createSettings(applicationComponent);
        RepositoryBinding binding = new RepositoryBinding(settings);
        RemoteConfigApi context = applicationComponent.context;
        binding.sessionManager = ProviderLocator.getSessionManager(context);
        binding.serviceProvider = ProviderLocator.getServiceProvider(context);
        return binding;
    }
}
