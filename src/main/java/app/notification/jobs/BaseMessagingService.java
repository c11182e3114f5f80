/*
 * Base for a Firebase messaging service that builds its Hilt component lazily and injects its
 * dependencies once, when the service is created. The first onCreate call fetches the component,
 * fills the message handler and tracker fields of the NotificationService subclass, and only then
 * runs the parent onCreate.
 */
package app.notification.jobs;

import app.di.hilt.ServiceComponentProvider;
import app.home4.ApplicationComponent;
import home.ServiceComponent;
import app.injection.ContextProviders;
import payload.PayloadDecoder;
import app.messaging.MessageHandlerFactory;
import app.messaging.MessagingModule;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.pelvatix.homeapp.app.notification.NotificationService;
import dagger.internal.Preconditions;

public abstract class BaseMessagingService extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so a thread that sees it non-null also sees a fully built provider;
     * generatedComponent sets it at most once.
     */
    public volatile ServiceComponentProvider componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock because another thread may have created the
                // provider while this one waited.
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentProvider(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override
    public final void onCreate() {
        if (!this.injected) {
            this.injected = true;
            BaseMessagingServiceInjector injector = (BaseMessagingServiceInjector) generatedComponent();
            // The runtime object must be a NotificationService, or this cast throws
            // ClassCastException.
            NotificationService notificationService = (NotificationService) this;
            ApplicationComponent applicationComponent = ((ServiceComponent) injector).component;
            // null checks on the injected dependencies
            applicationComponent.moduleBinding.applicationContext.getClass();
            MessagingModule.INSTANCE.getClass();
            PayloadDecoder messageHandler = MessageHandlerFactory.create();
            Preconditions.checkNotNullFromProvides(messageHandler);
            notificationService.messageHandler = messageHandler;
            notificationService.unusedTracker = ContextProviders.provide(applicationComponent.moduleBinding.applicationContext);
        }
        super.onCreate();
    }
}
