package lorvolia;

import android.view.View;

import androidx.camera.camera2.internal.q_2;
import androidx.camera.video.y_2;
import androidx.fragment.app.FragmentActivity;

import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.ProgressIndicator;

import java.util.HashMap;
import java.util.List;

/**
 * Click handler for the three buttons of UsernameFragment. Action 0 is the next button, 1 the
 * passkey button, and any other value the mobile-device button, matching how the fragment wires
 * them.
 */
public final class UsernameButtonListener implements View.OnClickListener
{
    public final int action;
    public final UsernameFragment fragment;
    public final AuthViewModel viewModel;

    public UsernameButtonListener(UsernameFragment fragment, AuthViewModel viewModel, int action)
    {
        this.action = action;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view)
    {
        UsernameFragment fragment = this.fragment;
        AuthViewModel viewModel = this.viewModel;
        switch (action)
        {
            case 0:
            {
                // Each branch disables its own button before queuing work, so a second tap cannot
                // queue the task twice. UsernameObserver re-enables the buttons when the view
                // model posts.
                // The text is trimmed, so a name of only spaces becomes empty and is rejected
                // below.
                String userName = fragment.binding.usernameField.getText().toString().trim();
                // An empty name is ignored here, before the button is disabled or any task is queued.
                if (userName == null || userName.isEmpty())
                {
                    return;
                }
                ProgressIndicator.getInstance().resume();
                fragment.binding.nextButton.setEnabled(false);
                AuthSession authSession = viewModel.session;
                FragmentActivity activity = fragment.getActivity();
                HashMap extras = (HashMap) viewModel.signInResult.getValue();
                ActivityProxy proxy = ActivityProxy.createFromActivity(activity);
                // The last argument selects which task the shared runnable performs
                y_2 task = new y_2(authSession, proxy, viewModel, userName, extras, 2);
                authSession.eventQueue.triggerEvent(proxy, task);
                return;
            }
            case 1:
            {
                ProgressIndicator.getInstance().resume();
                fragment.binding.passkeyButton.setEnabled(false);
                AuthSession authSession = viewModel.session;
                FragmentActivity activity = fragment.getActivity();
                List methods = (List) viewModel.finishEvent.getValue();
                ActivityProxy proxy = ActivityProxy.createFromActivity(activity);
                // The first argument selects which task the shared runnable performs
                q_2 task = new q_2(8, authSession, proxy, viewModel, methods);
                authSession.eventQueue.triggerEvent(proxy, task);
                return;
            }
            default:
            {
                ProgressIndicator.getInstance().resume();
                fragment.binding.mobileButton.setEnabled(false);
                AuthSession authSession = viewModel.session;
                FragmentActivity activity = fragment.getActivity();
                List methods = (List) viewModel.cancelEvent.getValue();
                // This name is not trimmed, unlike the one read by the next button.
                String userName = fragment.binding.usernameField.getText().toString();
                ActivityProxy proxy = ActivityProxy.createFromActivity(activity);
                if (userName != null)
                {
                    // A fresh SessionData holding only the user name replaces the old one. The
                    // name is also copied into the request options, and the data is pushed to the job before
                    // the task is queued, so the task starts with it in place.
                    authSession.session = null;
                    authSession.session = new SessionData();
                    authSession.session.put("userName", userName);
                    authSession.requestOptions.put("userName", userName);
                    authSession.authJob.updateSessionData(authSession.session);
                }
                // This is the same task as the passkey button's, but it is given the methods held
                // in cancelEvent.
                q_2 task = new q_2(8, authSession, proxy, viewModel, methods);
                authSession.eventQueue.triggerEvent(proxy, task);
                return;
            }
        }
    }
}
