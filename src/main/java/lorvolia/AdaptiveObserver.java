/*
 * Reacts to LiveData changes for a LorvoLiaFragment, with the action chosen at construction
 * picking how the changed value is cast and handled. Actions 0, 1 and 2 first clear the fragment's
 * submitting flag and suspend the shared ProgressIndicator, then show results. Action 0 rebuilds
 * the list of sign-in method buttons, each wired to an AdaptiveClickListener on the same fragment.
 * Any other action treats the value as an on/off flag for the indicator.
 */
package lorvolia;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.appsdk.adaptive.MethodNameUtils;
import com.dorrotro.android.client.appsdk.adaptive.R;
import com.dorrotro.android.client.utils.ProgressIndicator;

import java.util.List;


/**
 * Action 0 observes uiState, 1 failureResult, 2 signInResult and 3 progress, as wired in
 * LorvoLiaFragment. Each answer ends the running submission.
 */
public final class AdaptiveObserver implements Observer
{
    /**
     * Fixed for the observer's lifetime; any value other than 0, 1 or 2 takes the default branch.
     */
    public final int action;
    public final LorvoLiaFragment fragment;

    public AdaptiveObserver(LorvoLiaFragment lorvoLiaFragment, int action)
    {
        this.action = action;
        this.fragment = lorvoLiaFragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        LorvoLiaFragment fragment = this.fragment;
        switch (this.action)
        {
            case 0:
            {
                // A value of another type throws ClassCastException here, before submitting is
                // cleared.
                AuthUiState state = (AuthUiState) obj;
                fragment.submitting = false;
                ProgressIndicator.getInstance().suspend();
                // The error state has no methods: only its message is shown.
                if (state.methods == null)
                {
                    if (state.message != null)
                    {
                        Toast.makeText(fragment.getActivity(), state.message, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                List<MethodNameUtils.MethodInfo> infos = MethodNameUtils.getMethodInfoList(state.methods, state.operation, fragment.getContext());
                // Cleared first, so a state delivered again replaces the buttons instead of adding
                // a second set; a state with three groups, one of them External Auth, ends with
                // two buttons.
                fragment.binding.methodsList.removeAllViews();
                for (MethodNameUtils.MethodInfo info : infos)
                {
                    // External Auth is answered with the password field; its confirm button
                    // carries the group (AdaptiveClickListener 1).
                    if (info.group.get(0).type.equals("External Auth"))
                    {
                        fragment.binding.externalMethodLayout.setVisibility(View.VISIBLE);
                        fragment.binding.confirmButton.setTag(info.group);
                        fragment.binding.confirmButton.setOnClickListener(new AdaptiveClickListener(fragment, 1));
                        continue;
                    }
                    // Inflated with attachToRoot false so the item takes the list's layout params;
                    // it is added below once its button is set up.
                    View item = LayoutInflater.from(fragment.getContext()).inflate(R.layout.adaptive_suggest_item, fragment.binding.methodsList, false);
                    Button button = ViewBindings.findChildViewById(item, R.id.btn_auth_option);
                    button.setText(info.title);
                    // Each button carries its own group, while all of them share listener kind 2.
                    button.setTag(info.group);
                    button.setOnClickListener(new AdaptiveClickListener(fragment, 2));
                    fragment.binding.methodsList.addView(item);
                }
                fragment.binding.methodsLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 1:
            {
                // The second element is cast to CharSequence below, so it must be text or null.
                Pair pair = (Pair) obj;
                fragment.submitting = false;
                ProgressIndicator.getInstance().suspend();
                if (pair.second != null)
                {
                    Toast.makeText(fragment.getActivity(), (CharSequence) pair.second, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // The value itself is ignored; only the submission is ended.
            case 2:
                fragment.submitting = false;
                ProgressIndicator.getInstance().suspend();
                return;
            default:
                // Only Boolean.TRUE resumes the indicator; false, null or a value of any other
                // type suspends it.
                if (Boolean.TRUE.equals(obj))
                {
                    ProgressIndicator.getInstance().resume();
                }
                else
                {
                    ProgressIndicator.getInstance().suspend();
                }
                return;
        }
    }
}
