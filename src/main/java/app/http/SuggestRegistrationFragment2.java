/*
 * Shows a suggest-registration screen made of a cancel button, a never-ask button and a container
 * for suggested methods, bound by hand from one layout. Once the view exists, it calls onShow on a
 * ViewWrapper around the root and subscribes three SuggestObserver instances to the view model's
 * methods, result and enforce events. It then asks the controller to start a suggestion. The
 * controller comes from the constructor or, after recreation, from saved state under the
 * "Controller" key. Destroying the fragment calls resume on the shared ProgressIndicator.
 */
package app.http;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.views.SuggestRegistrationBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.appsdk.adaptive.R;
import com.dorrotro.android.client.appsdk.adaptive.suggest.SuggestRegistrationController$SuggestRegisterStatus;
import com.dorrotro.android.client.utils.ProgressIndicator;
import com.dorrotro.android.client.utils.ViewWrapper;

import java.util.List;

public class SuggestRegistrationFragment2 extends SuggestRegistrationFragment {
    public static final int DEFAULT_FLAGS = 0;

    public SuggestRegistrationBinding binding;

    public List items;

    public boolean initialized = false;

    /** The suggested methods shown as buttons, in button order. */
    public List<com.dorrotro.android.client.appsdk.adaptive.MethodNameUtils.MethodInfo> suggestMethods;

    /** Set while a picked method group is being handed to the controller. */
    public boolean isLoadingGroup;
    public boolean autoRequested;

    /**
     * Passes a null controller, so a suggestion starts only if one is later restored from saved
     * state.
     */
    public SuggestRegistrationFragment2() {
        super(null);
    }

    public SuggestRegistrationFragment2(final SuggestRegistrationController controller) {
        super(controller);
    }

    /**
     * The text is copied as a plain String, so any spans already on it are dropped before one
     * underline covering every character is applied.
     */
    public static void underlineText(Button button) {
        String html = button.getText().toString();
        SpannableString content = new SpannableString(html);
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        button.setText(content);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suggest_registration, container, false);
        // id always holds the last ID looked up, so the error below names the first missing view;
        // for example, with btn_cancel found but cb_neverask absent, the message ends with the
        // resource name of cb_neverask.
        int id = R.id.btn_cancel;
        Button btn_cancel = ViewBindings.findChildViewById(view, id);
        if (btn_cancel != null) {
            id = R.id.cb_neverask;
            Button cb_neverask = ViewBindings.findChildViewById(view, id);
            if (cb_neverask != null) {
                // The layout root must be a RelativeLayout, otherwise this cast throws
                // ClassCastException.
                RelativeLayout root = (RelativeLayout) view;
                id = R.id.ll_suggest_methods;
                LinearLayout ll_suggest_methods = ViewBindings.findChildViewById(view, id);
                if (ll_suggest_methods != null) {
                    binding = new SuggestRegistrationBinding((RelativeLayout) view, btn_cancel, cb_neverask, root, ll_suggest_methods);
                    return root;
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        ProgressIndicator.getInstance().resume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        new ViewWrapper(binding.rootView).onShow();

        // Observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed and added again on the next creation; each one gets its own index, 0, 1 or 2.
        viewModel.methodsEvent.observe(getViewLifecycleOwner(),new SuggestObserver(this, 0));

        viewModel.resultEvent.observe(getViewLifecycleOwner(), new SuggestObserver(this, 1));

        viewModel.enforceEvent.observe(getViewLifecycleOwner(), new SuggestObserver(this, 2));

        // A controller stored in the saved state replaces the one given to the constructor.
        if((savedInstanceState != null) && savedInstanceState.containsKey("Controller")) {
            controller = (SuggestRegistrationController) savedInstanceState.get("Controller");
        }
        // The suggestion is triggered on every view creation that has a controller, starting from
        // the unknown status.
        if (controller != null) {
            controller.triggerSuggestion(requireActivity(), SuggestRegistrationController$SuggestRegisterStatus.SUGGEST_UNKNOWN, viewModel);
        }
    }
}
