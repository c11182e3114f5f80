/*
 * Handles clicks on the adaptive sign-in screen, with one class serving several buttons chosen by
 * an action code. Codes 0 and 4 tell the session that the UI is closed. Code 1 sends the typed
 * external password as the first method's data, and codes 2 and 3 submit the method list stored in
 * the clicked view's tag. Any other code shows progress and starts a sign-up task. Method
 * submissions go through the fragment's submitMethods, which drops repeat sends while one is
 * pending.
 */
package lorvolia;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod;
import com.dorrotro.android.client.appsdk.adaptive.R;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.ProgressIndicator;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;

import java.util.List;

public final class AdaptiveClickListener implements View.OnClickListener
{
    public final int action;
    public final LorvoLiaFragment fragment;

    public AdaptiveClickListener(LorvoLiaFragment lorvoLiaFragment, int action)
    {
        this.action = action;
        this.fragment = lorvoLiaFragment;
    }

    @Override
    public void onClick(View view)
    {
        LorvoLiaFragment fragment = this.fragment;
        switch (this.action)
        {
            case 0:
                // Passes getActivity, which is null once the fragment is detached, whereas code 4
                // uses requireActivity, which throws instead.
                fragment.session.notifyUiClosed(fragment.getActivity(), fragment.viewModel);
                return;
            case 1:
                // An empty field shows a short toast and submits nothing; the text is not trimmed,
                // so a password of spaces is sent.
                if (fragment.binding.externalPasswordField.getText().toString().isEmpty())
                {
                    Toast.makeText(fragment.getActivity(),
                            UiConfig.getText(fragment.getContext(), UIConfigTags.LEVELS_METHODS_VIEW, "sign_in_empty_password",
                                    R.string.nnl_appsdk_adaptive_empty_password), 0).show();
                }
                else
                {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("userVerificationData", fragment.binding.externalPasswordField.getText().toString());
                    // The tag must be a non-empty list whose first item is an AdaptiveMethod; that
                    // method's data is replaced by a JSON object holding the password under
                    // userVerificationData.
                    List list = (List) view.getTag();
                    ((AdaptiveMethod) list.get(0)).data = jsonObject;
                    fragment.submitMethods(list);
                }
                return;
            case 2:
                fragment.submitMethods((List) view.getTag());
                return;
            case 3:
                fragment.submitMethods((List) view.getTag());
                return;
            case 4:
                fragment.session.notifyUiClosed(fragment.requireActivity(), fragment.viewModel);
                return;
            default:
            {
                // The progress indicator is resumed before the sign-up task runs.
                ProgressIndicator.getInstance().resume();
                AuthSession authSession = fragment.session;
                FragmentActivity activity = fragment.getActivity();
                ActivityProxy proxy = ActivityProxy.createFromActivity(activity);
                new SignUpTask(authSession, proxy).execute(new Void[0]);
                return;
            }
        }
    }
}
