/*
 * Hilt component manager for a Service that builds a ServiceComponent from the application's
 * component on first request and caches it. The application class is passed into the message used
 * when the application is not a GeneratedComponentManager.
 */
package app.di.hilt;

import android.app.Application;
import android.app.Service;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;

import dagger.hilt.internal.GeneratedComponentManager;
import entrypoint.EntryPointResolver;
import app.holder.TaggedHolder;
import app.home4.ApplicationComponent;
import home.ServiceComponent;

public final class ServiceComponentProvider implements GeneratedComponentManager {
    /**
     * Null until the first getComponent call; neither volatile nor built under a lock.
     */
    public ServiceComponent component;
    public final Service service;

    public ServiceComponentProvider(Service service) {
        this.service = service;
    }

    @Override
    public final Object generatedComponent() {
        return getComponent();
    }

    public final Object getComponent() {
        if (this.component == null) {
            Application application = this.service.getApplication();
            boolean attached = application instanceof GeneratedComponentManager;
            Object[] objArr = {application.getClass()};
            ea_2.l(attached, "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s", objArr);
            ApplicationComponent components = (ApplicationComponent) (ServiceEntryPoint) EntryPointResolver.resolve(application, ServiceEntryPoint.class);
            // The holder pairs the application's self component with the service, but only its
            // first part feeds the new ServiceComponent.
            TaggedHolder holder = new TaggedHolder(components.selfComponent, null, 0);
            holder.second = this.service;
            this.component = new ServiceComponent((ApplicationComponent) holder.first);
        }
        return this.component;
    }
}
