/*
 * Shows the username entry screen inside a parent auth fragment and connects it to the parent's
 * shared view model. After binding its views, it fills the name field from saved state or from the
 * userName in the view model's sign-in result. It then attaches a text watcher and three button
 * listeners, hides the passkey and mobile buttons, and observes three view model events.
 * UsernameObserver shows and enables buttons as those events post, and UsernameButtonListener
 * queues work and disables the clicked button.
 */
package lorvolia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.views.UsernameBinding;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.appsdk.adaptive.R;
import com.dorrotro.android.client.utils.ProgressIndicator;
import com.dorrotro.android.client.utils.ViewWrapper;

import java.util.Map;

public class UsernameFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set in onCreateView and read by the listeners and observers.
     */
    public UsernameBinding binding;

    @Override
    public final View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle) {
        View inflate = layoutInflater.inflate(
                R.layout.username_fragment,
                viewGroup,
                false);
        // id tracks the last view looked up, so the exception names the one that is missing.
        int id = R.id.btn_next;
        Button button = ViewBindings.findChildViewById(inflate, id);
        if (button != null) {
            id = R.id.btn_passkey;
            Button button2 = ViewBindings.findChildViewById(inflate, id);
            if (button2 != null) {
                id = R.id.btn_signIn_with_mobile_device;
                Button button3 = ViewBindings.findChildViewById(inflate, id);
                if (button3 != null) {
                    id = R.id.et_username;
                    EditText editText = ViewBindings.findChildViewById(inflate, id);
                    if (editText != null) {
                        // The root must be a LinearLayout, or the cast throws ClassCastException.
                        this.binding = new UsernameBinding(
                                (LinearLayout) inflate,
                                button,
                                button2,
                                button3,
                                editText);
                        return inflate;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stored under the key Username, which onViewCreated reads back.
        bundle.putString(
                "Username",
                this.binding.usernameField.getText().toString());
    }

    @Override
    public final void onViewCreated(
            View view,
            Bundle bundle) {
        super.onViewCreated(view, bundle);
        new ViewWrapper(this.binding.root).onShow();
        // Progress is hidden as soon as this screen is shown.
        ProgressIndicator.getInstance().suspend();
        // With no parent fragment nothing is wired; a parent that is not an AuthFragment makes the
        // cast throw ClassCastException.
        AuthFragment parentFragment = (AuthFragment) getParentFragment();
        if (parentFragment == null) {
            return;
        }
        // Scoped to the parent, so this screen gets the same view model instance as the parent
        // fragment.
        AuthViewModel authViewModel = new ViewModelProvider(parentFragment).get(AuthViewModel.class);
        if (authViewModel == null) {
            return;
        }
        LiveData signInResult = authViewModel.signInResult;
        // On first creation the name comes from the sign-in result when it holds userName; after
        // recreation the saved text is used instead, even if it is empty.
        if (bundle == null) {
            Map map = (Map) signInResult.getValue();
            if (map != null && map.containsKey("userName")) {
                this.binding.usernameField.setText((CharSequence) map.get("userName"));
            }
        } else {
            this.binding.usernameField.setText(bundle.getString("Username"));
        }
        this.binding.usernameField.addTextChangedListener(new FieldTextWatcher(0, this));
        this.binding.nextButton.setOnClickListener(new UsernameButtonListener(this, authViewModel, 0));
        this.binding.passkeyButton.setOnClickListener(new UsernameButtonListener(this, authViewModel, 1));
        this.binding.mobileButton.setOnClickListener(new UsernameButtonListener(this, authViewModel, 2));
        // 8 is GONE; the buttons stay hidden until UsernameObserver codes 0 and 1 make them
        // visible.
        this.binding.passkeyButton.setVisibility(8);
        this.binding.mobileButton.setVisibility(8);
        authViewModel.finishEvent.observe(getViewLifecycleOwner(), new UsernameObserver(this, 0));
        authViewModel.cancelEvent.observe(getViewLifecycleOwner(), new UsernameObserver(this, 1));
        // Each of the three observers is bound to the view lifecycle owner, so none outlives the
        // view.
        signInResult.observe(getViewLifecycleOwner(), new UsernameObserver(this, 2));
    }
}
