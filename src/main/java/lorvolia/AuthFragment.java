package lorvolia;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class AuthFragment extends Fragment {
    public AuthViewModel viewModel;
    public boolean restored;
    public AuthSession session;
    /** Who is told of the fragment's outcome; AdaptiveUI hands the fragment out with none. */
    public Object listener;
    /** Whether the authentication has been started; AdaptiveUI hands the fragment out unstarted. */
    public boolean started;

    @Override
    public void onDestroy() {
        AuthSession authSession;
        super.onDestroy();
        // Skipped when the state was saved, so a recreated fragment keeps the session running.
        if (!this.isStateSaved() && (authSession = this.session) != null) {
            authSession.notifyUiClosed(this.requireActivity(), null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AuthViewModel authViewModel = new ViewModelProvider(this).get(AuthViewModel.class);
        this.viewModel = authViewModel;
        AuthSession session = this.session;
        // A recreated fragment has no session, so it is taken from the ViewModel. Otherwise it is
        // stored there for the next recreation.
        if (session == null) {
            this.session = authViewModel.session;
        } else {
            authViewModel.session = session;
        }
    }
}
