/*
 * Shows the adaptive sign-in screen: it binds the layout's views, attaches observers to the shared
 * view model, and queues user-chosen method lists on the session's event queue. On view creation
 * it either queues a resume of the current auth step, when the flow has not started, or sets the
 * last sign-in result or UI state again so that observers redraw. The submitting flag allows one
 * submission at a time and is cleared here only when queuing throws. The typed external password
 * is saved in the instance state and restored when the fragment is recreated.
 */
package lorvolia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.camera2.internal.q_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.views.AdaptiveBinding;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.adaptive.R;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.ProgressIndicator;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;
import com.dorrotro.android.client.utils.ViewWrapper;

import java.util.HashMap;
import java.util.List;

public class LorvoLiaFragment extends AuthFragment {
    public static final int DEFAULT_FLAG = 0;
    // Set while a method submission is in progress so that it is not sent twice
    public boolean submitting;
    /**
     * Set in onCreateView, so it is null until the view has been created.
     */
    public AdaptiveBinding binding;
    public Fragment childFragment;

    /**
     * Starts with no session, so the view model and session must be set before the view is
     * created; otherwise onViewCreated wires nothing.
     */
    public LorvoLiaFragment() {
        viewModel = null;
        restored = false;
        session = null;
    }

    public final void submitMethods(List list) {
        // A call made while a submission is pending is dropped without notice.
        if (!submitting) {
            submitting = true;
            ProgressIndicator.getInstance().resume();
            try {
                AuthSession authSession = this.session;
                FragmentActivity activity = requireActivity();
                AuthViewModel viewModel = this.viewModel;
                ActivityProxy proxy = ActivityProxy.createFromActivity(activity);
                // The leading 8 selects the task the shared runnable performs, the same code the
                // username screen uses for its method submissions.
                q_2 task = new q_2(8, authSession, proxy, viewModel, list);
                authSession.eventQueue.triggerEvent(proxy, task);
            } catch (AppSDKException e) {
                submitting = false;
                ProgressIndicator.getInstance().suspend();
                Logger.e("AdaptiveAuthenticationFragment", e.toString(), e);
                String message = e.getMessage();
                // The exception's message is shown in a short toast.
                Toast.makeText(getActivity(), message, 0).show();
            }
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle) {
        // Inflated without attaching, so the container only supplies layout parameters.
        View inflate = layoutInflater.inflate(
                R.layout.fragment_adaptive_authentication,
                viewGroup,
                false);
        // Each required view is looked up in turn, and id always holds the last one tried, so a
        // failed lookup names exactly the missing view.
        int id = R.id.back_and_confirm_layout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, id);
        if (linearLayout != null) {
            id = R.id.back_and_next_layout;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(inflate, id);
            if (linearLayout2 != null) {
                id = R.id.btn_back;
                // The back image must exist but is not kept in the binding.
                if (((ImageView) ViewBindings.findChildViewById(inflate, id)) != null) {
                    id = R.id.btn_cancel;
                    Button button = ViewBindings.findChildViewById(inflate, id);
                    if (button != null) {
                        id = R.id.btn_confirm;
                        Button button2 = ViewBindings.findChildViewById(inflate, id);
                        if (button2 != null) {
                            id = R.id.btn_next;
                            Button button3 = ViewBindings.findChildViewById(inflate, id);
                            if (button3 != null) {
                                id = R.id.btn_sign_up;
                                Button button4 = ViewBindings.findChildViewById(inflate, id);
                                if (button4 != null) {
                                    id = R.id.external_method;
                                    LinearLayout linearLayout3 = ViewBindings.findChildViewById(inflate, id);
                                    if (linearLayout3 != null) {
                                        id = R.id.external_password;
                                        EditText editText = ViewBindings.findChildViewById(inflate, id);
                                        if (editText != null) {
                                            id = R.id.fl_content;
                                            FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, id);
                                            if (frameLayout != null) {
                                                id = R.id.ll_methods;
                                                LinearLayout linearLayout4 = ViewBindings.findChildViewById(inflate, id);
                                                if (linearLayout4 != null) {
                                                    id = R.id.ll_methods_list;
                                                    LinearLayout linearLayout5 = ViewBindings.findChildViewById(inflate, id);
                                                    if (linearLayout5 != null) {
                                                        id = R.id.ll_toplayout;
                                                        LinearLayout linearLayout6 = ViewBindings.findChildViewById(inflate, id);
                                                        if (linearLayout6 != null) {
                                                            id = R.id.tv_newDeviceDetectedLabel;
                                                            TextView textView = ViewBindings.findChildViewById(inflate, id);
                                                            if (textView != null) {
                                                                id = R.id.tv_sub_title;
                                                                TextView textView2 = ViewBindings.findChildViewById(inflate, id);
                                                                if (textView2 != null) {
                                                                    id = R.id.tv_title;
                                                                    TextView textView3 = ViewBindings.findChildViewById(inflate, id);
                                                                    if (textView3 != null) {
                                                                        // The root must be a ScrollView, or the cast throws
                                                                        // ClassCastException.
                                                                        this.binding = new AdaptiveBinding(
                                                                                (ScrollView) inflate,
                                                                                linearLayout,
                                                                                linearLayout2,
                                                                                button,
                                                                                button2,
                                                                                button3,
                                                                                button4,
                                                                                linearLayout3,
                                                                                editText,
                                                                                frameLayout,
                                                                                linearLayout4,
                                                                                linearLayout5,
                                                                                linearLayout6,
                                                                                textView,
                                                                                textView2,
                                                                                textView3);
                                                                        return inflate;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ProgressIndicator.getInstance().resume();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stored under the key Password, which onViewCreated reads back.
        bundle.putString(
                "Password",
                this.binding.externalPasswordField.getText().toString());
    }

    @Override
    public final void onViewCreated(
            View view,
            Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without a session no listener, observer or title is set up.
        if (this.session == null) {
            return;
        }
        new ViewWrapper(this.binding.root).onShow();
        // In a restored flow the cancel button (0 is VISIBLE) closes the UI through click code 0.
        if (this.restored) {
            this.binding.cancelButton.setVisibility(0);
            this.binding.cancelButton.setOnClickListener(new AdaptiveClickListener(this, 0));
        }
        // A recreated view gets its saved password back, and a first creation clears the field.
        this.binding.externalPasswordField.setText(bundle == null ? "" : bundle.getString("Password"));
        // The four observers use codes 0 to 3 and are bound to the view lifecycle, so they detach
        // when the view is destroyed.
        this.viewModel.uiState.observe(getViewLifecycleOwner(), new AdaptiveObserver(this, 0));
        this.viewModel.failureResult.observe(getViewLifecycleOwner(), new AdaptiveObserver(this, 1));
        this.viewModel.signInResult.observe(getViewLifecycleOwner(), new AdaptiveObserver(this, 2));
        this.viewModel.progress.observe(getViewLifecycleOwner(), new AdaptiveObserver(this, 3));
        // When dismissed is null, the flow has not started and the start step is queued. Otherwise
        // the current signInResult value (if true) or uiState value (if false) is set again on
        // the same LiveData.
        Boolean dismissed = this.viewModel.dismissed;
        if (dismissed == null) {
            AuthSession authSession = this.session;
            FragmentActivity activity = requireActivity();
            AuthViewModel viewModel = this.viewModel;
            ActivityProxy proxy = ActivityProxy.createFromActivity(activity);
            // Action 1 makes StateRunnable call resume on the current step.
            StateRunnable stateRunnable = new StateRunnable(authSession, proxy, viewModel, 1);
            authSession.eventQueue.triggerEvent(proxy, stateRunnable);
        } else if (dismissed) {
            MutableLiveData signInResult = this.viewModel.signInResult;
            // Setting the same value again notifies active observers, so the code 2 observer
            // redraws from the stored result.
            signInResult.setValue((HashMap) signInResult.getValue());
        } else {
            MutableLiveData uiState = this.viewModel.uiState;
            uiState.setValue((AuthUiState) uiState.getValue());
        }
        this.binding.titleView.setText(
                UiConfig.getText(
                        getContext(),
                        UIConfigTags.LEVELS_SIGN_IN_VIEW,
                        "sign_in_title",
                        R.string.nnl_appsdk_adaptive_sign_in_title));
    }

    /**
     * Ignores its argument and, unlike the no-argument constructor, leaves every field at its Java
     * default of null or false.
     */
    public LorvoLiaFragment(int ignored) {
    }
}
