/*
 * Runnable that reloads the registered methods on the controller's EventQueue. Both selector
 * values do the same thing and call loadRegisteredMethods. The fragment's first start and
 * ResultObserver use 0, after a successful SDK delete. RegistrationController.notifyResult uses 1
 * after any successful change. The reload ends with a MethodsResult posted to the view model.
 */
package app.media;

import com.dorrotro.android.client.utils.ActivityProxy;

public final class RegisteredMethodsTask implements Runnable {
    public final int selector;
    public final RegistrationController controller;
    public final ActivityProxy proxy;
    public final RegistrationViewModel viewModel;

    public RegisteredMethodsTask(RegistrationController registrationController, ActivityProxy activityProxy, RegistrationViewModel registrationViewModel, int i) {
        this.selector = i;
        this.controller = registrationController;
        this.proxy = activityProxy;
        this.viewModel = registrationViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.selector;
        RegistrationViewModel registrationViewModel = this.viewModel;
        ActivityProxy activityProxy = this.proxy;
        RegistrationController registrationController = this.controller;
        switch (i) {
            case 0:
                registrationController.loadRegisteredMethods(activityProxy, registrationViewModel);
                return;
            default:
                registrationController.loadRegisteredMethods(activityProxy, registrationViewModel);
                return;
        }
    }
}
