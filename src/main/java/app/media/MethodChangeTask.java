/*
 * Runs one change to a single method through AdaptiveCore on the controller's EventQueue: selector
 * 0 registers item.method and any other selector deletes it. Every outcome, success or failure,
 * goes through controller.notifyResult. That method posts the ResultType and message to
 * resultLiveData, and on SUCCESS it also queues a reload of the registered methods, so the list
 * reflects the change.
 */
package app.media;

import android.content.Context;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveCore;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.Logger;

import java.util.ArrayList;

public final class MethodChangeTask implements Runnable {
    public final int selector;
    public final RegistrationController controller;
    public final MethodItem item;
    public final ActivityProxy proxy;
    public final RegistrationViewModel viewModel;

    public MethodChangeTask(RegistrationController registrationController, ActivityProxy activityProxy, RegistrationViewModel registrationViewModel, MethodItem methodItem, int i) {
        this.selector = i;
        this.controller = registrationController;
        this.proxy = activityProxy;
        this.viewModel = registrationViewModel;
        this.item = methodItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.selector;
        ActivityProxy activityProxy = this.proxy;
        // registrationController.sessionData is read when the task runs, so an update made by
        // SessionDataListener after queuing is still used.
        RegistrationController registrationController = this.controller;
        MethodItem methodItem = this.item;
        RegistrationViewModel registrationViewModel = this.viewModel;
        switch (i) {
            case 0:
                registrationController.getClass();
                Context applicationContext = activityProxy.getApplicationContext();
                try {
                    try {
                        // processMethod takes a list, so the single method is wrapped in one.
                        ArrayList<AdaptiveMethod> arrayList = new ArrayList<>();
                        arrayList.add(methodItem.method);
                        new AdaptiveCore(applicationContext, registrationController.config).startRegister(registrationController.sessionData).processMethod(activityProxy, arrayList, registrationController.extraData);
                        registrationController.notifyResult(activityProxy, registrationViewModel, ResultType.SUCCESS, null);
                        return;
                    } catch (AppSDKException e) {
                        Logger.e("RegistrationController", e.getResultType().getMessage(applicationContext));
                        registrationController.notifyResult(activityProxy, registrationViewModel, e.getResultType(), e.getResultType().getRegErrorMessage(applicationContext));
                        return;
                    }
                } catch (RuntimeException unused) {
                    ResultType resultType = ResultType.FAILURE;
                    registrationController.notifyResult(activityProxy, registrationViewModel, resultType, resultType.getRegErrorMessage(applicationContext));
                    return;
                }
            default:
                registrationController.getClass();
                Context applicationContext2 = activityProxy.getApplicationContext();
                try {
                    try {
                        // The delete uses the same config, session data and extra data as
                        // registration.
                        new AdaptiveCore(applicationContext2, registrationController.config).deleteMethod(registrationController.sessionData, methodItem.method, registrationController.extraData);
                        registrationController.notifyResult(activityProxy, registrationViewModel, ResultType.SUCCESS, null);
                        return;
                    } catch (AppSDKException e2) {
                        Logger.e("RegistrationController", e2.getResultType().getMessage(applicationContext2));
                        // Delete errors from the SDK report getErrorMessage, while runtime
                        // failures below still use getRegErrorMessage.
                        registrationController.notifyResult(activityProxy, registrationViewModel, e2.getResultType(), e2.getResultType().getErrorMessage(applicationContext2));
                        return;
                    }
                } catch (RuntimeException unused3) {
                    ResultType resultType2 = ResultType.FAILURE;
                    registrationController.notifyResult(activityProxy, registrationViewModel, resultType2, resultType2.getRegErrorMessage(applicationContext2));
                    return;
                }
        }
    }
}
