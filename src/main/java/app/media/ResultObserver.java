/*
 * Observer used by AdaptiveRegisterFragment for three streams, chosen by selector. Selector 0
 * receives a MethodsResult, stores its list in the fragment and redraws it. Selector 1 receives a
 * ResultType and message pair from notifyResult. Any other selector receives an OperationResult
 * from the SDK's listener and queues a reload only for a successful DELETE_REG.
 */
package app.media;

import android.util.Pair;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk_plus.OperationResult;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.EventQueue;

public final class ResultObserver implements Observer {
    public final int selector;
    public final AdaptiveRegisterFragment fragment;

    public ResultObserver(AdaptiveRegisterFragment adaptiveRegisterFragment, int i) {
        this.selector = i;
        this.fragment = adaptiveRegisterFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.selector;
        AdaptiveRegisterFragment adaptiveRegisterFragment = this.fragment;
        switch (i) {
            case 0:
                MethodsResult methodsResult = (MethodsResult) obj;
                int i2 = AdaptiveRegisterFragment.zero;
                adaptiveRegisterFragment.getClass();
                adaptiveRegisterFragment.methods = methodsResult.methods;
                adaptiveRegisterFragment.refreshMethods();
                return;
            case 1:
                Pair pair = (Pair) obj;
                int i3 = AdaptiveRegisterFragment.zero;
                adaptiveRegisterFragment.getClass();
                // Non-success redraws the list, which restores the add icon disabled on click.
                // Trace: FAILURE with message "m" redraws, toasts "m" here and toasts "m" again
                // below. CANCELED with "m" gives only the toast below. SUCCESS with null does
                // nothing.
                if (!((ResultType) pair.first).equals(ResultType.SUCCESS)) {
                    adaptiveRegisterFragment.refreshMethods();
                    if (!((ResultType) pair.first).equals(ResultType.CANCELED)) {
                        Toast.makeText(adaptiveRegisterFragment.requireActivity(), (CharSequence) pair.second, 0).show();
                    }
                }
                if (pair.second != null) {
                    Toast.makeText(adaptiveRegisterFragment.requireActivity(), (CharSequence) pair.second, 0).show();
                    return;
                }
                return;
            default:
                OperationResult operationResult = (OperationResult) obj;
                int i4 = AdaptiveRegisterFragment.zero;
                RegistrationController registrationController = adaptiveRegisterFragment.controller;
                FragmentActivity requireActivity = adaptiveRegisterFragment.requireActivity();
                RegistrationViewModel registrationViewModel = adaptiveRegisterFragment.viewModel;
                registrationController.getClass();
                // Every other operation type, or a failed delete, is ignored.
                if (operationResult.isSucceeded && operationResult.type == OperationResultListener.ListenerOperationType.DELETE_REG) {
                    ActivityProxy createFromActivity = ActivityProxy.createFromActivity(requireActivity);
                    if (operationResult.isSucceeded && operationResult.type == OperationResultListener.ListenerOperationType.DELETE_REG) {
                        RegisteredMethodsTask registeredMethodsTask = new RegisteredMethodsTask(registrationController, createFromActivity, registrationViewModel, 0);
                        EventQueue eventQueue = registrationController.eventQueue;
                        eventQueue.triggerEvent(createFromActivity, registeredMethodsTask);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
