/*
 * Abstract fragment for the registration suggestion screen that holds the view model and
 * controller and cancels the registration when the fragment is destroyed for good. onViewCreated
 * binds the fragment-scoped view model and either takes the controller from it or stores the given
 * one in it, so the controller outlives recreation. Unless state was saved, as on rotation,
 * onDestroy queues a CANCELED rejection on the controller's event queue; if the promise was
 * already settled, finishWithError returns at once.
 */
package app.http;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.utils.ActivityProxy;

public abstract class SuggestRegistrationFragment extends Fragment {

    /**
     * When true and only one combination is offered, the observer skips the list and processes
     * that combination directly.
     */
    public boolean suppressCancel;
    public SuggestViewModel viewModel;

    public SuggestRegistrationController controller;

    /**
     * The controller may be null here; onViewCreated then takes it from the view model.
     */
    public SuggestRegistrationFragment(SuggestRegistrationController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!isStateSaved() && controller != null) {
            final SuggestRegistrationController controller = this.controller;
            final Context context = this.getContext();
            final SuggestViewModel viewModel = this.viewModel;
            final AppSDKException exception = new AppSDKException(ResultType.CANCELED);
            ActivityProxy activityProxy = ActivityProxy.createFromAppContext(context, false);
            controller.eventQueue.triggerEvent(activityProxy, new Runnable() {
                @Override
                public void run() {
                    controller.finishWithError(context, viewModel, exception);
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SuggestViewModel.class);
        // If the controller is not created here, pick up the created one from the ViewModel so that it will survives device rotation.
        // Otherwise, pass it to the ViewModel so that it can be preserved and used later.
        if (controller == null) {
            controller = viewModel.controller;
        } else {
            viewModel.controller = controller;
        }

    }
}
